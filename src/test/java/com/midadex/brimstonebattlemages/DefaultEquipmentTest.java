/*
 * Starts the mod with no config files and checks what the defaults register: the weapon and armor
 * items in the mod's namespace, their classes, a few attribute and durability values, and the
 * name, icon and entries of the generic item group. Every check goes through Registered or the
 * registries themselves, so it sees only what the start put there.
 */
package com.midadex.brimstonebattlemages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.midadex.brimstonebattlemages.armors.BattlemageArmor;
import com.midadex.brimstonebattlemages.items.Sceptre;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.spell_engine.api.item.weapon.SpellSwordItem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DefaultEquipmentTest {
    @Test
    void defaultStartRegistersTheWeaponsTheArmorAndTheGroup(@TempDir Path gameDir) throws Exception {
        ModStart.start(gameDir, null, null);

        var names = Registered.itemNames();
        // 17 is the five weapons of the next line plus the twelve armor pieces counted below;
        // ruby_sceptre adds none, because the default tweaks leave ignore_items_required_mods
        // false.
        assertEquals(17, names.size());
        // The weapons come first in the registry's id order, in exactly this sequence, ahead of
        // every armor piece.
        assertEquals(names.subList(0, 5), List.of("quartz_sceptre", "netherite_quartz_sceptre", "spellblade", "diamond_spellblade", "netherite_spellblade"));
        assertNull(Items.ruby_sceptre);
        assertEquals(Sceptre.class, Registered.item("quartz_sceptre").getClass());
        assertEquals(SpellSwordItem.class, Registered.item("spellblade").getClass());
        assertEquals(12, names.stream().filter(name -> Registered.item(name) instanceof BattlemageArmor).count());
        assertEquals(6.5, Registered.attribute("quartz_sceptre", "minecraft:generic.attack_damage"));
        assertEquals(6.0, Registered.attribute("elite_battlemage_chestplate", "minecraft:generic.armor"));
        assertEquals(11 * 30, Registered.item("elite_battlemage_helmet").getMaxDamage());

        // The group's id path is generic, while its translation key below ends in general.
        var group = class_7923.field_44687.method_10223(class_2960.method_60655(BrimstoneBattlemages.MOD_ID, "generic"));
        assertEquals(class_2561.method_43471("itemGroup.brimstone-battlemages.general"), group.getDisplayName());
        assertEquals(Items.quartz_sceptre.item(), group.getIcon().getItem());
        var entries = group.getDisplayStacks().stream().map(stack -> stack.getItem()).toList();
        // There are 18 stacks for 17 items because spellblade is listed twice, as the next line
        // checks.
        assertEquals(18, entries.size());
        assertEquals(2, Collections.frequency(entries, Items.spellblade.item()));
    }
}
