/*
 * Starts the mod with no config files and checks that both files are written out with their
 * defaults: doArmors true, ignore_items_required_mods false and empty equipment maps. It also
 * checks that eight particle types appear in the mod's namespace of class_7923.field_41180 and
 * that they can be registered only once.
 */
package com.midadex.brimstonebattlemages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.midadex.brimstonebattlemages.particle.ModParticleTypes;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @Test
    void startWritesBothConfigsAndRegistersTheParticleTypes(@TempDir Path gameDir) throws Exception {
        ModStart.start(gameDir, null, null);

        // Reading the file back shows that start writes tweaks.json even when none was given.
        var tweaks = JsonParser.parseString(Files.readString(ModStart.configDir(gameDir).resolve("tweaks.json"))).getAsJsonObject();
        assertEquals(false, tweaks.get("ignore_items_required_mods").getAsBoolean());
        assertEquals(true, tweaks.get("doArmors").getAsBoolean());
        var equipment = JsonParser.parseString(Files.readString(ModStart.configDir(gameDir).resolve("equipment_v4.json"))).getAsJsonObject();
        assertEquals(0, equipment.getAsJsonObject("melee_weapons").size());
        assertEquals(0, equipment.getAsJsonObject("armor_sets").size());

        var ids = class_7923.field_41180.getIds().stream()
                .filter(id -> id.getNamespace().equals(BrimstoneBattlemages.MOD_ID)).map(Object::toString).toList();
        // The count of eight covers only ids in the mod's namespace; physics_fire_ground is one
        // sample of them.
        assertEquals(8, ids.size());
        assertTrue(ids.contains("brimstone-battlemages:physics_fire_ground"));
        // A second registration of the same ids fails, as ModParticleTypes says.
        assertThrows(IllegalStateException.class, ModParticleTypes::register);
    }

}
