/*
 * Registers a custom spell delivery that, on the server, draws a lightning arc from the caster to
 * each target and then applies the spell's impacts to that target.
 * BrimstoneBattlemages.onInitialize calls registerDeliveries once at startup.
 */
package com.midadex.brimstonebattlemages;

import com.midadex.brimstonebattlemages.network.ParticlePackets;
import com.midadex.brimstonebattlemages.particle.ModParticleTypes;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellHandlers;
import net.spell_engine.internals.SpellExecution;
import net.spell_engine.internals.delivery.LaunchGeometry;
import net.spell_engine.internals.impact.SpellImpacts;

import org.jetbrains.annotations.Nullable;

public class BattlemagesSpells {
    public static void registerDeliveries() {
        // The delivery is keyed by brimstone-battlemages:lightning_tendrils, and one shared
        // LightningTendrils instance handles every delivery under that key.
        SpellHandlers.registerCustomDelivery(class_2960.method_60655(BrimstoneBattlemages.MOD_ID,"lightning_tendrils" ), new BattlemagesSpells.LightningTendrils());

    }

    public static class LightningTendrils implements SpellHandlers.CustomDelivery {
        @Override
        public boolean onSpellDelivery(class_1937 world, class_6880<Spell> spell, class_1309 caster,
                                       List<SpellExecution.DeliveryTarget> targets, SpellExecution.ImpactContext context, @Nullable class_243 channelingPos) {
            // When world is not a class_3218, no arc is sent and no impact is applied. An empty
            // target list likewise does nothing.
            if (world instanceof class_3218 serverWorld) {
                for (var target : targets) {
                    // The arc runs from LaunchGeometry.launchPoint(caster) to the point that
                    // method_5829().method_1005() gives on the target entity. It is sent before
                    // that target's impacts are performed.
                    ParticlePackets.sendArcToAllInWorld(serverWorld, ModParticleTypes.LIGHTNING, LaunchGeometry.launchPoint(caster), target.entity().method_5829().method_1005());
                    var impact = spell.comp_349().impacts;
                    SpellImpacts.performImpacts(world, caster, target.entity(), target.entity(), spell, impact, context);
                }
            }
            return false;
        }
    }
}
