// Stand-in for Spell Engine's rpg_series Weapon: weapon entries and their registration.
package net.spell_engine.rpg_series.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1832;
import net.minecraft.class_1834;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.spell_engine.api.spell.container.SpellContainer;
import net.spell_engine.rpg_series.config.AttributeModifier;
import net.spell_engine.rpg_series.config.WeaponConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class Weapon {
    private Weapon() {}

    public interface Factory {
        class_1792 create(class_1832 material, class_1792.class_1793 settings);
    }

    /** A tool material like a vanilla one, repaired with its own ingredient. */
    public static class CustomMaterial implements class_1832 {
        private final class_1834 vanilla;
        private final Supplier<class_1856> repairIngredient;

        private CustomMaterial(class_1834 vanilla, Supplier<class_1856> repairIngredient) {
            // The vanilla material is stored but never read, so this stub supplies only the repair
            // ingredient, while Spell Engine's matching material also takes its other stats from
            // the given vanilla material.
            this.vanilla = vanilla;
            this.repairIngredient = repairIngredient;
        }

        public static CustomMaterial matching(class_1834 vanilla, Supplier<class_1856> repairIngredient) {
            return new CustomMaterial(vanilla, repairIngredient);
        }

        @Override
        public class_1856 method_8023() {
            return repairIngredient.get();
        }
    }

    public static class Entry {
        private final String namespace;
        private final String name;
        private final CustomMaterial material;
        private final Factory factory;
        private final WeaponConfig defaults;
        private final Equipment.WeaponType category;
        private final String requiredMod;
        private final List<String> spellChoices = new ArrayList<>();
        private Equipment.LootProperties lootProperties;
        private SpellContainer spellContainer;
        private class_1792 item;

        public Entry(String namespace, String name, CustomMaterial material, Factory factory, WeaponConfig defaults, Equipment.WeaponType category) {
            this.namespace = namespace;
            this.name = name;
            this.material = material;
            this.factory = factory;
            this.defaults = defaults;
            this.category = category;
            this.requiredMod = null;
        }

        public boolean isRequiredModInstalled() {
            return requiredMod == null || FabricLoader.getInstance().isModLoaded(requiredMod);
        }

        public Entry attribute(AttributeModifier modifier) {
            defaults.attributes.add(modifier);
            return this;
        }

        public Entry loot(Equipment.LootProperties lootProperties) {
            this.lootProperties = lootProperties;
            return this;
        }

        public Entry spellContainer(SpellContainer spellContainer) {
            this.spellContainer = spellContainer;
            return this;
        }

        public Entry withSpellChoices(String spellChoices) {
            this.spellChoices.add(spellChoices);
            return this;
        }

        public String name() {
            return name;
        }

        public CustomMaterial material() {
            return material;
        }

        /** The registered item; null until register() makes it. */
        public class_1792 item() {
            return item;
        }
    }

    /** Makes, registers and groups each entry's item with its config from the map, or its own defaults. */
    public static void register(Map<String, WeaponConfig> configs, List<Entry> entries, class_5321<class_1761> group) {
        for (var entry : entries) {
            var config = configs.getOrDefault(entry.name, entry.defaults);
            var settings = new class_1792.class_1793()
                    .attribute("minecraft:generic.attack_damage", config.attack_damage)
                    .attribute("minecraft:generic.attack_speed", config.attack_speed);
            for (var modifier : config.attributes) {
                settings.attribute(modifier.attribute, modifier.value);
            }
            var item = entry.factory.create(entry.material, settings);
            entry.item = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(entry.namespace, entry.name), item);
            ItemGroupEvents.modifyEntriesEvent(group).register(content -> content.method_45421(item));
        }
    }
}
