/*
 * Writes an equipment_v4 file that overrides one sceptre and all four pieces of the
 * ashen_battlemage set. It then checks that the named entries take the file's values, while the
 * netherite sceptre and the netherite boots keep their own numbers (8 damage, 2 armor) because the
 * file leaves them out.
 */
package com.midadex.brimstonebattlemages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EquipmentConfigTest {
    @Test
    void equipmentEntriesReplaceTheDefaultsOfTheirWeaponAndSet(@TempDir Path gameDir) throws Exception {
        var piece = "{\"armor\": 7, \"attributes\": [{\"attribute\": \"spell_power:fire\", \"value\": 3, \"operation\": \"ADD_VALUE\"}]}";
        // The four slot keys carry the same piece, and only the feet piece, the boots, is checked
        // below.
        ModStart.start(gameDir, null, "{\"melee_weapons\": {\"quartz_sceptre\": {\"attack_damage\": 11, \"attack_speed\": -2}},"
                + " \"armor_sets\": {\"ashen_battlemage\": {\"head\": " + piece + ", \"chest\": " + piece + ", \"legs\": " + piece + ", \"feet\": " + piece + "}}}");

        assertEquals(11.0, Registered.attribute("quartz_sceptre", "minecraft:generic.attack_damage"));
        assertEquals(-2.0, Registered.attribute("quartz_sceptre", "minecraft:generic.attack_speed"));
        assertEquals(8.0, Registered.attribute("netherite_quartz_sceptre", "minecraft:generic.attack_damage"));
        assertEquals(7.0, Registered.attribute("ashen_battlemage_boots", "minecraft:generic.armor"));
        assertEquals(3.0, Registered.attribute("ashen_battlemage_boots", "spell_power:fire"));
        assertEquals(2.0, Registered.attribute("netherite_battlemage_boots", "minecraft:generic.armor"));
    }
}
