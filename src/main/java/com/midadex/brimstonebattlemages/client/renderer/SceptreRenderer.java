/*
 * Client-side item renderer for Sceptre that builds an AzureLib item renderer config from a fixed
 * geometry file and a texture looked up per item.
 */
package com.midadex.brimstonebattlemages.client.renderer;

import com.midadex.brimstonebattlemages.client.models.SceptreModel;
import com.midadex.brimstonebattlemages.items.Sceptre;

import mod.azure.azurelib.common.render.item.AzItemRenderer;
import mod.azure.azurelib.common.render.item.AzItemRendererConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class SceptreRenderer extends AzItemRenderer {

    private static final class_2960 GEO =
            class_2960.method_60655("brimstone-battlemages", "geo/quartz_scepter.geo.json");

    public SceptreRenderer(Sceptre item) {
        // The texture comes from SceptreModel for this specific item, so each Sceptre passed in
        // can get its own texture while the geometry stays fixed.
        super(AzItemRendererConfig.builder(GEO, SceptreModel.getTextureResource(item)).build());
    }
}
