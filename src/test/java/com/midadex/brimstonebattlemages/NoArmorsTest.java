/*
 * Turns doArmors off in tweaks.json and checks that only the five weapons are registered, with no
 * name containing battlemage. It also checks that the file written back keeps false for doArmors
 * and adds the missing ignore_items_required_mods as false.
 */
package com.midadex.brimstonebattlemages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NoArmorsTest {
    @Test
    void doArmorsFalseRegistersNoArmorPiece(@TempDir Path gameDir) throws Exception {
        ModStart.start(gameDir, "{\"doArmors\": false}", null);

        assertEquals(5, Registered.itemNames().size());
        assertFalse(Registered.itemNames().stream().anyMatch(name -> name.contains("battlemage")));
        // The field missing from the file is written back with its default.
        var tweaks = JsonParser.parseString(Files.readString(ModStart.configDir(gameDir).resolve("tweaks.json"))).getAsJsonObject();
        assertFalse(tweaks.get("ignore_items_required_mods").getAsBoolean());
        assertFalse(tweaks.get("doArmors").getAsBoolean());
    }
}
