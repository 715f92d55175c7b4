// Stand-in for Spell Engine's rpg_series Armor: armor sets and their registration.
package net.spell_engine.rpg_series.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.spell_engine.rpg_series.config.ArmorSetConfig;

import java.util.List;
import java.util.Map;

public final class Armor {
    private Armor() {}

    public static class CustomItem extends class_1738 {
        public CustomItem(class_6880<class_1741> material, class_1738.class_8051 type, class_1792.class_1793 settings) {
            super(material, type, settings);
        }
    }

    /** The four pieces of a set: head, chest, legs, feet. */
    public record Set(List<CustomItem> pieces) {
        public interface ItemFactory {
            CustomItem create(class_6880<class_1741> material, class_1738.class_8051 type, class_1792.class_1793 settings);
        }
    }

    public record Entry(class_2960 id, class_6880<class_1741> material, Set armorSet, ArmorSetConfig defaults, Equipment.LootProperties loot) {
        public static Entry create(class_6880<class_1741> material, class_2960 id, int durability, Set.ItemFactory factory,
                                   ArmorSetConfig defaults, Equipment.LootProperties loot) {
            var pieces = List.of(class_1738.class_8051.values()).stream()
                    .map(type -> factory.create(material, type, new class_1792.class_1793().maxDamage(type.getMaxDamage(durability))))
                    .toList();
            return new Entry(id, material, new Set(pieces), defaults, loot);
        }
    }

    /** Registers each piece as <set>_<piece> with its piece config from the map, or the set's defaults, and groups it. */
    public static void register(Map<String, ArmorSetConfig> configs, List<Entry> entries, class_5321<class_1761> group) {
        for (var entry : entries) {
            var config = configs.getOrDefault(entry.id.getPath(), entry.defaults);
            var pieceConfigs = List.of(config.head, config.chest, config.legs, config.feet);
            for (int i = 0; i < 4; i++) {
                var item = entry.armorSet.pieces().get(i);
                var piece = pieceConfigs.get(i);
                item.getAttributes().put("minecraft:generic.armor", (double) piece.armor);
                for (var modifier : piece.attributes) {
                    item.getAttributes().put(modifier.attribute, (double) modifier.value);
                }
                var id = class_2960.method_60655(entry.id.getNamespace(), entry.id.getPath() + "_" + item.getType().getName());
                class_2378.method_10230(class_7923.field_41178, id, item);
                ItemGroupEvents.modifyEntriesEvent(group).register(content -> content.method_45421(item));
            }
        }
    }
}
