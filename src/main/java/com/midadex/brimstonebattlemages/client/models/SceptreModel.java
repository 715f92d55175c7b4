/*
 * Maps a sceptre to its geometry and texture identifiers; every sceptre shares one geometry, and
 * the texture is chosen by comparing material values.
 */
package com.midadex.brimstonebattlemages.client.models;

import com.midadex.brimstonebattlemages.Items;
import com.midadex.brimstonebattlemages.items.Sceptre;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class SceptreModel {

    public static class_2960 getModelResource(Sceptre sceptre) {

        return class_2960.method_60655("brimstone-battlemages", "geo/quartz_scepter.geo.json");
    }

    public static class_2960 getTextureResource(Sceptre sceptre) {

        // Compares the method_8023 value of this sceptre's material with the value for the quartz
        // sceptre's material. The quartz check runs first, so if the two sceptres share that value
        // the quartz texture wins.
        if(sceptre.method_8022().method_8023().equals(Items.quartz_sceptre.material().method_8023())) {
            return class_2960.method_60655("brimstone-battlemages", "textures/item/quartz_scepter.png");
        }
        else if(sceptre.method_8022().method_8023().equals(Items.netherite_sceptre.material().method_8023())) {
            return class_2960.method_60655("brimstone-battlemages", "textures/item/netherite_quartz_scepter.png");

        }
        else {
            // Any material matching neither reference sceptre, such as a third sceptre, gets the
            // ruby texture.
            return class_2960.method_60655("brimstone-battlemages", "textures/item/netherite_ruby_scepter.png");

        }

    }
}
