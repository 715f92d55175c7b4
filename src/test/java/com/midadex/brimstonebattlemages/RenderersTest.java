/*
 * Starts the mod with default configs and checks the AzureLib renderer registered for each sceptre
 * and for each piece of the first three armor sets. Model and texture ids are compared against
 * files that asset() first proves exist on the test classpath. Spellblades must have no item
 * renderer.
 */
package com.midadex.brimstonebattlemages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.midadex.brimstonebattlemages.armors.Armors;

import java.nio.file.Path;

import mod.azure.azurelib.common.render.armor.AzArmorRendererRegistry;
import mod.azure.azurelib.common.render.item.AzItemRendererRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RenderersTest {
    /** The id of a file of the mod's assets, which must be there. */
    private static class_2960 asset(String path) {
        // Fails with the path as its message when the resource is absent, so an expected id always
        // names a real file.
        assertNotNull(RenderersTest.class.getClassLoader().getResource("assets/" + BrimstoneBattlemages.MOD_ID + "/" + path), path);
        return class_2960.method_60655(BrimstoneBattlemages.MOD_ID, path);
    }

    @Test
    void sceptresAndArmorPiecesGetTheTexturesTheirModelsPick(@TempDir Path gameDir) throws Exception {
        ModStart.start(gameDir, null, null);

        // Asset paths spell scepter, while item ids and fields spell sceptre.
        var quartz = AzItemRendererRegistry.getOrNull(Items.quartz_sceptre.item()).config();
        assertEquals(asset("geo/quartz_scepter.geo.json"), quartz.model());
        assertEquals(asset("textures/item/quartz_scepter.png"), quartz.texture());
        assertEquals(asset("textures/item/netherite_quartz_scepter.png"), AzItemRendererRegistry.getOrNull(Items.netherite_sceptre.item()).config().texture());
        // This only checks that the ruby texture file exists: under the default tweaks the ruby
        // sceptre is not registered, so it has no renderer to read.
        asset("textures/item/netherite_ruby_scepter.png");
        assertNull(AzItemRendererRegistry.getOrNull(Items.spellblade.item()));
        assertNull(AzItemRendererRegistry.getOrNull(Items.netherite_spellblade.item()));

        // Indexed by set position in Armors.entries; the texture file names say warlock, while the
        // item names say battlemage.
        String[] textures = {"ashen_warlock", "ashen_warlock_netherite", "elite_warlock_netherite"};
        for (int set = 0; set < 3; set++) {
            for (class_1792 piece : Armors.entries.get(set).armorSet().pieces()) {
                var config = AzArmorRendererRegistry.getOrNull(piece).config();
                assertEquals(asset("geo/battlemage.geo.json"), config.model());
                assertEquals(asset("textures/armor/" + textures[set] + ".png"), config.texture());
            }
        }
    }
}
