/*
 * Turns the two particle payloads from ParticlePackets into client-side effects. register()
 * installs one receiver per payload. Each receiver moves its work onto the client thread, checks
 * that a world is loaded, and resolves the particle id to a class_2400 type. It then hands arcs to
 * LightningBoltRenderer or spawns a jittered burst.
 */
package com.midadex.brimstonebattlemages.client.network;

import com.midadex.brimstonebattlemages.client.effect.LightningBoltRenderer;
import com.midadex.brimstonebattlemages.network.ParticlePackets;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_7923;

/**
 * Registers the client-side receivers for the particle S2C payloads
 * declared in {@link com.midadex.brimstonebattlemages.network.ParticlePackets}.
 */
@Environment(EnvType.CLIENT)
public final class ClientParticlePackets {

    /**
     * Must run once during client setup, before the server sends either payload.
     */
    public static void register() {
        registerArcHandler();
        registerBurstHandler();
    }

    private static void registerArcHandler() {
        ClientPlayNetworking.registerGlobalReceiver(
                ParticlePackets.SpawnParticleArcPayload.ID,
                (payload, context) -> {
                    // Networking callbacks run off the client thread, so world access is deferred
                    // through execute() onto it.
                    context.client().execute(() -> {
                        class_638 world = context.client().field_1687;
                        // No world is loaded (for example, on the title screen), so the packet is
                        // dropped.
                        if (world == null) return;
                        class_2400 type = resolveSimple(payload.particleTypeId());
                        // Unknown ids and particle types that are not class_2400 both drop the
                        // packet silently.
                        if (type == null) return;
                        // The start and end points go unchanged to LightningBoltRenderer, which
                        // builds the arc.
                        LightningBoltRenderer.spawn(world, type, payload.start(), payload.end());
                    });
                }
        );
    }

    private static void registerBurstHandler() {
        ClientPlayNetworking.registerGlobalReceiver(
                ParticlePackets.SpawnParticlesPayload.ID,
                (payload, context) -> {
                    context.client().execute(() -> {
                        class_638 world = context.client().field_1687;
                        if (world == null) return;
                        class_2400 type = resolveSimple(payload.particleTypeId());
                        if (type == null) return;

                        // The world's own random source drives the jitter, so no extra generator
                        // is kept.
                        class_5819 rng = world.method_8409();
                        // With spread 0.2, each axis offset is (random − 0.5) × 0.2, which falls
                        // in [−0.1, 0.1). A roll of 0.9 gives +0.08.
                        double spread = 0.2;
                        // A count of zero or less spawns nothing; every particle shares the
                        // payload velocity and differs only in position.
                        for (int i = 0; i < payload.count(); i++) {
                            double ox = (rng.method_43058() - 0.5) * spread;
                            double oy = (rng.method_43058() - 0.5) * spread;
                            double oz = (rng.method_43058() - 0.5) * spread;
                            world.method_8406(type,
                                    payload.pos().field_1352 + ox,
                                    payload.pos().field_1351 + oy,
                                    payload.pos().field_1350 + oz,
                                    payload.vel().field_1352,
                                    payload.vel().field_1351,
                                    payload.vel().field_1350);
                        }
                    });
                }
        );
    }

    /**
     * The instanceof pattern also rejects a null lookup result, so callers only need a null check.
     */
    private static class_2400 resolveSimple(class_2960 id) {
        class_2396<?> type = class_7923.field_41180.method_10223(id);
        return type instanceof class_2400 s ? s : null;
    }

    private ClientParticlePackets() {}
}
