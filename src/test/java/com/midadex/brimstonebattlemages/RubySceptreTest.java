/*
 * Sets ignore_items_required_mods and checks that the ruby sceptre is then registered under the
 * path netherite_ruby_sceptre, with 9.5 attack damage and a material whose method_8023 equals an
 * ingredient built from class_1802.field_22020.
 */
package com.midadex.brimstonebattlemages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1802;
import net.minecraft.class_1856;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RubySceptreTest {
    @Test
    void ignoringRequiredModsRegistersTheRubySceptreWithTheNetheriteFallback(@TempDir Path gameDir) throws Exception {
        ModStart.start(gameDir, "{\"ignore_items_required_mods\": true}", null);

        // betternether is not loaded, so the registration below comes from the flag alone.
        assertFalse(FabricLoader.getInstance().isModLoaded("betternether"));
        assertEquals(Items.ruby_sceptre.item(), Registered.item("netherite_ruby_sceptre"));
        assertEquals(9.5, Registered.attribute("netherite_ruby_sceptre", "minecraft:generic.attack_damage"));
        assertEquals(class_1856.method_8091(class_1802.field_22020), Items.ruby_sceptre.material().method_8023());
    }
}
