/*
 * Defines two server-to-client payload records, an arc between two points and a burst at one point
 * with a velocity and a count. It also provides helpers that build a payload and send it to one
 * player, to players near a point, or to every player in a world. Each payload carries the
 * particle type as its registry id, and the shared VEC3D_CODEC encodes each vector.
 * registerPayloads must run before any send, because encoding uses the codec registered for the
 * payload's ID.
 */
package com.midadex.brimstonebattlemages.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server-to-client payloads for visual effects (particle arcs and particle bursts).
 * Sends are made from server-side code.
 */
public final class ParticlePackets {
    private ParticlePackets() {}

    // --- Vec3d codec (reused for start/end/pos/vel) ---
    public static final class_9139<class_2540, class_243> VEC3D_CODEC = class_9139.method_56436(
            class_9135.field_48553, v -> v.field_1352,
            class_9135.field_48553, v -> v.field_1351,
            class_9135.field_48553, v -> v.field_1350,
            (x, y, z) -> new class_243(x, y, z)
    );

    // --- Arc payload ---
    public record SpawnParticleArcPayload(class_2960 particleTypeId, class_243 start, class_243 end) implements class_8710 {
        /**
         * The channel id must match on client and server for the payload to be decoded.
         */
        public static final class_8710.class_9154<SpawnParticleArcPayload> ID =
                new class_8710.class_9154<>(class_2960.method_60655("brimstone-battlemages", "spawn_particle_arc"));

        /**
         * Field order here is the wire order: particle id, start, end. Encoder and decoder share
         * this one definition, so reordering changes the format for both sides at once.
         */
        public static final class_9139<class_2540, SpawnParticleArcPayload> CODEC = class_9139.method_56436(
                class_2960.field_48267, SpawnParticleArcPayload::particleTypeId,
                VEC3D_CODEC, SpawnParticleArcPayload::start,
                VEC3D_CODEC, SpawnParticleArcPayload::end,
                SpawnParticleArcPayload::new
        );

        /**
         * Returning ID ties each instance to the codec registered under it.
         */
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    // --- Particles payload (single point, velocity, count) ---
    public record SpawnParticlesPayload(class_2960 particleTypeId, class_243 pos, class_243 vel, int count) implements class_8710 {
        public static final class_8710.class_9154<SpawnParticlesPayload> ID =
                new class_8710.class_9154<>(class_2960.method_60655("brimstone-battlemages", "spawn_particles"));

        /**
         * This four-field variant of the composite codec appends count after the two vectors. pos
         * and vel both reuse VEC3D_CODEC.
         */
        public static final class_9139<class_2540, SpawnParticlesPayload> CODEC = class_9139.method_56905(
                class_2960.field_48267, SpawnParticlesPayload::particleTypeId,
                VEC3D_CODEC, SpawnParticlesPayload::pos,
                VEC3D_CODEC, SpawnParticlesPayload::vel,
                class_9135.field_49675, SpawnParticlesPayload::count,
                SpawnParticlesPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /** Registers all particle packet payloads. */
    public static void registerPayloads() {
        // Registering the same ID twice is rejected by the registry, so this should run once
        // during initialization.
        PayloadTypeRegistry.playS2C().register(SpawnParticleArcPayload.ID, SpawnParticleArcPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SpawnParticlesPayload.ID, SpawnParticlesPayload.CODEC);
    }

    /** Sends an arc with the given particle type to one player. */
    public static void sendArc(class_3222 player, class_2400 type, class_243 start, class_243 end) {
        // The type is sent as its id from field_41180 rather than as the object, so it must
        // already be registered there.
        ServerPlayNetworking.send(player, new SpawnParticleArcPayload(class_7923.field_41180.method_10221(type), start, end));
    }

    /** Sends an arc to all players within radius of center. */
    public static void sendArcToPlayersNear(class_3218 world, class_243 center, double radius, class_2400 type, class_243 start, class_243 end) {
        // Squaring once outside the loop lets each player's method_1025 value from center be
        // compared directly. With radius 4, a player whose value is exactly 16 is included because
        // the test is <=. A negative radius squares to the same limit.
        double radiusSq = radius * radius;
        // One payload instance is built and reused for every recipient.
        SpawnParticleArcPayload payload = new SpawnParticleArcPayload(class_7923.field_41180.method_10221(type), start, end);
        for (class_3222 player : world.method_18456()) {
            if (player.method_19538().method_1025(center) <= radiusSq) {
                ServerPlayNetworking.send(player, payload);
            }
        }
    }

    /** Sends an arc to all players in the world. */
    public static void sendArcToAllInWorld(class_3218 world, class_2400 type, class_243 start, class_243 end) {
        SpawnParticleArcPayload payload = new SpawnParticleArcPayload(class_7923.field_41180.method_10221(type), start, end);
        for (class_3222 player : world.method_18456()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    /** Sends particles to a player. */
    public static void sendParticles(class_3222 player, class_2400 type, class_243 pos, class_243 vel, int count) {
        // Velocity and count are passed through unchecked, so a count of zero or less is still
        // sent.
        ServerPlayNetworking.send(player, new SpawnParticlesPayload(class_7923.field_41180.method_10221(type), pos, vel, count));
    }

    /** Sends particles to all players within radius of center. */
    public static void sendParticlesToPlayersNear(class_3218 world, class_243 center, double radius, class_2400 type, class_243 pos, class_243 vel, int count) {
        // This uses the same inclusive squared-radius filter as sendArcToPlayersNear.
        double radiusSq = radius * radius;
        SpawnParticlesPayload payload = new SpawnParticlesPayload(class_7923.field_41180.method_10221(type), pos, vel, count);
        for (class_3222 player : world.method_18456()) {
            if (player.method_19538().method_1025(center) <= radiusSq) {
                ServerPlayNetworking.send(player, payload);
            }
        }
    }

    /** Sends particles to all players in the world. */
    public static void sendParticlesToAllInWorld(class_3218 world, class_2400 type, class_243 pos, class_243 vel, int count) {
        SpawnParticlesPayload payload = new SpawnParticlesPayload(class_7923.field_41180.method_10221(type), pos, vel, count);
        for (class_3222 player : world.method_18456()) {
            ServerPlayNetworking.send(player, payload);
        }
    }
}
