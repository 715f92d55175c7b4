/*
 * Client-side armor renderer for BattlemageArmor pieces. It combines one shared geometry file with
 * a texture that BattlemageArmorModel picks for the given armor, and passes both to AzureLib's
 * armor renderer configuration.
 */
package com.midadex.brimstonebattlemages.client.renderer;

import com.midadex.brimstonebattlemages.armors.BattlemageArmor;
import com.midadex.brimstonebattlemages.client.models.BattlemageArmorModel;

import mod.azure.azurelib.common.render.armor.AzArmorRenderer;
import mod.azure.azurelib.common.render.armor.AzArmorRendererConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class BattlemageArmorRenderer extends AzArmorRenderer {

    /**
     * Every instance uses this geometry, so only the texture differs from one armor to another.
     */
    private static final class_2960 GEO = class_2960.method_60655("brimstone-battlemages", "geo/battlemage.geo.json");

    public BattlemageArmorRenderer(BattlemageArmor armor) {
        super(AzArmorRendererConfig.builder(GEO, BattlemageArmorModel.getTextureResource(armor)).build());
    }
}
