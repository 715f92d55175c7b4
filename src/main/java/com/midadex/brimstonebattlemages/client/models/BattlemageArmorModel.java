/*
 * Supplies the resource identifiers that render the battlemage armour: a fixed geometry file, and
 * a texture chosen from the armour's material. The texture lookup is static and can be called
 * without an instance, while the geometry and animation lookups need one.
 */
package com.midadex.brimstonebattlemages.client.models;

import com.midadex.brimstonebattlemages.BrimstoneBattlemages;
import com.midadex.brimstonebattlemages.armors.Armors;
import com.midadex.brimstonebattlemages.armors.BattlemageArmor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class BattlemageArmorModel {

    public class_2960 getModelResource(BrimstoneBattlemages animatable) {

        // The argument is ignored, so every caller gets the same geometry path.
        return class_2960.method_60655("brimstone-battlemages", "geo/battlemage.geo.json");
    }

    public static class_2960 getTextureResource(BattlemageArmor animatable) {

        // The netherite material is checked before the elite one, and any other material falls
        // through to the default ashen texture.
        if(animatable.method_7686().equals(Armors.netherite_material)) {
            return class_2960.method_60655("brimstone-battlemages", "textures/armor/ashen_warlock_netherite.png");
        } else if(animatable.method_7686().equals(Armors.elite_material)) {
            return class_2960.method_60655("brimstone-battlemages", "textures/armor/elite_warlock_netherite.png");
        }
        return class_2960.method_60655("brimstone-battlemages", "textures/armor/ashen_warlock.png");
    }

    public class_2960 getAnimationResource(BrimstoneBattlemages animatable) {


            // No animation resource is supplied, so callers always get null here.
            return null;
    }

}
