/*
 * Client entry point that registers particles and lightning packet handlers, runs the fluid
 * particle force step at the start of each world tick, and attaches AzureLib renderers to the
 * mod's items. Only weapon entries whose item is a Sceptre get a SceptreRenderer. Only armor
 * pieces that are BattlemageArmor get a BattlemageArmorRenderer.
 */
package com.midadex.brimstonebattlemages;

import com.midadex.brimstonebattlemages.armors.Armors;
import com.midadex.brimstonebattlemages.armors.BattlemageArmor;
import com.midadex.brimstonebattlemages.client.network.ClientLightningPackets;
import com.midadex.brimstonebattlemages.client.particle.FluidParticleSystem;
import com.midadex.brimstonebattlemages.client.particle.ModParticles;
import com.midadex.brimstonebattlemages.client.renderer.BattlemageArmorRenderer;
import com.midadex.brimstonebattlemages.client.renderer.SceptreRenderer;
import com.midadex.brimstonebattlemages.items.Sceptre;

import mod.azure.azurelib.common.render.armor.AzArmorRendererRegistry;
import mod.azure.azurelib.common.render.item.AzItemRendererRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.spell_engine.api.spell.event.SpellEvents;

@Environment(EnvType.CLIENT)
public class BrimstoneBattlemagesClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModParticles.register();
        ClientLightningPackets.register();
        ClientTickEvents.START_WORLD_TICK.register(world -> {
            // Runs once at the start of each world tick and ignores which world is passed in.
            FluidParticleSystem.computeForces();
        });

        // Items.entries holds only entries whose required mod was installed, so items left out of
        // it get no renderer here.
        for (var entry : Items.entries) {
            var item = entry.item();
            if (item instanceof Sceptre sceptre) {
                // The renderer is built by the supplier, not at this point. Each lambda captures
                // its own sceptre.
                AzItemRendererRegistry.register(() -> {
                    return new SceptreRenderer(sceptre);
                }, sceptre);
            }
        }
        for (var entry : Armors.entries) {
            for (var item : entry.armorSet().pieces()) {
                if (item instanceof BattlemageArmor pieceItem) {
                    AzArmorRendererRegistry.register(pieceItem, () -> {
                        return new BattlemageArmorRenderer(pieceItem);
                    });
                }
            }
        }
        SpellEvents.SPELL_CAST.register(spell -> {
        });
    }
}
