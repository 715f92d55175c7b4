/*
 * Fixes the particle type of ParticlePackets' arc sends to ModParticleTypes.LIGHTNING, so callers
 * pass only the targets and endpoints. Payload registration is forwarded unchanged.
 */
package com.midadex.brimstonebattlemages.network;

import com.midadex.brimstonebattlemages.particle.ModParticleTypes;

import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Delegates to {@link ParticlePackets} with the {@code lightning} particle type.
 */
public final class LightningPackets {
    private LightningPackets() {}

    /**
     * This registers both particle payloads, not only arcs, so calling it is the same as calling
     * ParticlePackets.registerPayloads and should not be combined with that call.
     */
    public static void registerPayloads() {
        ParticlePackets.registerPayloads();
    }

    public static void sendArc(class_3222 player, class_243 start, class_243 end) {
        // LIGHTNING is read at call time, so ModParticleTypes.register must already have run.
        ParticlePackets.sendArc(player, ModParticleTypes.LIGHTNING, start, end);
    }

    public static void sendArcToPlayersNear(class_3218 world, class_243 center, double radius, class_243 start, class_243 end) {
        ParticlePackets.sendArcToPlayersNear(world, center, radius, ModParticleTypes.LIGHTNING, start, end);
    }

    public static void sendArcToAllInWorld(class_3218 world, class_243 start, class_243 end) {
        ParticlePackets.sendArcToAllInWorld(world, ModParticleTypes.LIGHTNING, start, end);
    }
}
