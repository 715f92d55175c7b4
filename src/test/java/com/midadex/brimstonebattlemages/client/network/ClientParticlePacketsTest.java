/*
 * Sends the mod's particle packets to a server-side player and counts what appears in the
 * field_1687 of the class_310 tied to that player. A burst spawns count particles near the
 * position with the payload velocity, and bad input spawns nothing. An arc spawns a chain that
 * begins at its start point. The mod is started once for the class, so every test shares one
 * registration.
 */
package com.midadex.brimstonebattlemages.client.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.brimstonebattlemages.ModStart;
import com.midadex.brimstonebattlemages.network.ParticlePackets;
import com.midadex.brimstonebattlemages.particle.ModParticleTypes;

import java.nio.file.Path;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientParticlePacketsTest {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        ModStart.start(gameDir, null, null);
    }

    /**
     * Each call sets a new class_638 before building the player, so every test starts with an
     * empty particle list in the world the receivers spawn into.
     */
    private static class_3222 playerWithWorld(class_310 client) {
        client.field_1687 = new class_638(4);
        return new class_3222(new class_3218(4), new class_243(0, 0, 0), client);
    }

    @Test
    void burstSpawnsCountJitteredParticlesWithThePayloadVelocity() {
        var client = new class_310();
        var player = playerWithWorld(client);
        var pos = new class_243(2, 5, -3);
        var vel = new class_243(0.1, 0.2, -0.1);

        ParticlePackets.sendParticles(player, ModParticleTypes.PHYSICS_CINDERS, pos, vel, 25);

        var particles = client.field_1687.getParticles();
        assertEquals(25, particles.size());
        for (var particle : particles) {
            assertEquals(vel, particle.getVelocity());
            var offset = particle.getPos().method_1020(pos);
            // The jitter is at most 0.1 on each of field_1352, field_1351 and field_1350, so all
            // 25 particles land in a box 0.2 wide centred on pos.
            assertTrue(Math.abs(offset.field_1352) <= 0.1 && Math.abs(offset.field_1351) <= 0.1 && Math.abs(offset.field_1350) <= 0.1);
        }
    }

    @Test
    void burstSpawnsNothingForNoCountAnUnknownTypeOrNoWorld() {
        var client = new class_310();
        var player = playerWithWorld(client);
        var pos = new class_243(0, 5, 0);

        ParticlePackets.sendParticles(player, ModParticleTypes.PHYSICS_FIRE, pos, pos, 0);
        // This payload is sent directly rather than through sendParticles, so it can carry an id
        // that has no registered particle type.
        ServerPlayNetworking.send(player, new ParticlePackets.SpawnParticlesPayload(class_2960.method_60655("brimstone-battlemages", "unknown"), pos, pos, 5));
        assertTrue(client.field_1687.getParticles().isEmpty());

        // With field_1687 null the receiver must return without spawning; the test passes only if
        // this call does not throw.
        client.field_1687 = null;
        ParticlePackets.sendParticles(player, ModParticleTypes.PHYSICS_FIRE, pos, pos, 5);
    }

    @Test
    void arcReceiverSpawnsTheArcFromItsStart() {
        var client = new class_310();
        var player = playerWithWorld(client);
        var start = new class_243(0, 1.62, 0);

        ParticlePackets.sendArc(player, ModParticleTypes.LIGHTNING, start, new class_243(8, 1, 2));

        var particles = client.field_1687.getParticles();
        assertTrue(particles.size() >= 32);
        assertEquals(start, particles.get(0).getPos());
    }
}
