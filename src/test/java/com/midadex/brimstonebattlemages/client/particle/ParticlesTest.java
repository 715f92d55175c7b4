/*
 * Runs the client particle code on class_638 worlds that are ticked by hand. It covers lightning
 * arcs built by LightningBoltRenderer, the quad a LightningSegmentParticle emits, the lifetime and
 * motion of the spark, cinder and scorch particles, and the crowd push that the mod's
 * START_WORLD_TICK listener computes.
 */
package com.midadex.brimstonebattlemages.client.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.brimstonebattlemages.ModStart;
import com.midadex.brimstonebattlemages.client.effect.LightningBoltRenderer;
import com.midadex.brimstonebattlemages.particle.ModParticleTypes;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1058;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParticlesTest {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        ModStart.start(gameDir, null, null);
    }

    /**
     * Puts y and vy in the second and fifth arguments and leaves every other coordinate and speed
     * at zero. It returns the newest particle, which relies on getParticles keeping spawn order.
     */
    private static class_703 spawn(class_638 world, class_2400 type, double y, double vy) {
        world.method_8406(type, 0, y, 0, 0, vy, 0);
        return world.getParticles().get(world.getParticles().size() - 1);
    }

    @Test
    void arcSegmentsChainFromStartToEnd() {
        var world = new class_638(7);
        var start = new class_243(0, 2, 0);
        var end = new class_243(6, 3, 4);
        LightningBoltRenderer.spawn(world, start, end);

        // Walk the segments from the start: the main arc's segments must reach the end.
        var reached = new ArrayList<class_243>(List.of(start));
        // reached grows while the loop runs, so this walks outward from start: each segment that
        // sits within 1e-9 of a reached point adds its far end, its position method_1019 its
        // velocity.
        for (int i = 0; i < reached.size(); i++) {
            for (var segment : world.getParticles()) {
                if (segment.getPos().method_1022(reached.get(i)) < 1e-9) {
                    reached.add(segment.getPos().method_1019(segment.getVelocity()));
                }
            }
        }
        assertTrue(reached.stream().anyMatch(point -> point.method_1022(end) < 1e-9));
        assertTrue(world.getParticles().size() >= 32);

        var shortWorld = new class_638(7);
        LightningBoltRenderer.spawn(shortWorld, start, new class_243(0.1, 2.1, 0.1));
        // For an end 0.1 away on each axis, the arc is a single segment whose velocity is the
        // whole offset, end minus start = (0.1, 0.1, 0.1).
        assertEquals(1, shortWorld.getParticles().size());
        assertEquals(0, shortWorld.getParticles().get(0).getVelocity().method_1022(new class_243(0.1, 0.1, 0.1)), 1e-9);
    }

    @Test
    void segmentIsARibbonFacingTheCameraAtItsHalfWidth() {
        var sprite = new class_1058(class_2960.method_60655("brimstone-battlemages", "lightning_0"));
        var sprites = new class_4002() {
            public class_1058 getSprite(int age, int maxAge) {
                return sprite;
            }

            public class_1058 method_18139(class_5819 random) {
                return sprite;
            }
        };
        // One block along x, five blocks in front of a camera that looks down -z.
        var segment = new LightningSegmentParticle.Factory(sprites).method_3090(ModParticleTypes.LIGHTNING, new class_638(1), 99.5, 64, 95, 1, 0, 0);
        var camera = new class_4184() {
            public class_243 method_19326() {
                return new class_243(100, 64, 100);
            }
        };
        var corners = new ArrayList<class_243>();
        // Only method_22912 positions are recorded; the other three calls just return the consumer
        // so the chain continues.
        segment.method_3074(new class_4588() {
            public class_4588 method_22912(float x, float y, float z) {
                corners.add(new class_243(x, y, z));
                return this;
            }

            public class_4588 method_22913(float u, float v) {
                return this;
            }

            public class_4588 method_22915(float red, float green, float blue, float alpha) {
                return this;
            }

            public class_4588 method_60803(int light) {
                return this;
            }
        }, camera, 0);
        // The segment spans x 99.5 to 100.5 at y 64, z 95. Relative to the camera at (100, 64,
        // 100) that is x -0.5 to 0.5 at z -5, spread 0.12 above and below, with corners in the
        // order top-left, bottom-left, bottom-right, top-right.
        var expected = List.of(new class_243(-0.5, 0.12, -5), new class_243(-0.5, -0.12, -5), new class_243(0.5, -0.12, -5), new class_243(0.5, 0.12, -5));
        for (int i = 0; i < 4; i++) {
            assertEquals(0, corners.get(i).method_1022(expected.get(i)), 1e-5, corners.toString());
        }
    }

    @Test
    void lightningSparkDiesWithinFourToSevenTicks() {
        var world = new class_638(3);
        var spark = spawn(world, ModParticleTypes.LIGHTNING, 5, 0);
        int lifetime = spark.getMaxAge();
        assertTrue(lifetime >= 4 && lifetime <= 7);
        // A spark with max age N is still alive after N ticks and dies on tick N + 1. For example,
        // with 5 it is alive after five ticks and is removed from getParticles on the sixth.
        for (int i = 0; i < lifetime; i++) {
            world.tick();
        }
        assertTrue(spark.isAlive());
        world.tick();
        assertFalse(spark.isAlive());
        assertTrue(world.getParticles().isEmpty());
    }

    @Test
    void cindersBounceOffTheGroundAndCoolToDarkRed() {
        var world = new class_638(5);
        var cinder = spawn(world, ModParticleTypes.PHYSICS_CINDERS, 0, -0.4);
        world.tick();
        // Gravity makes the impact speed 0.44; the bounce keeps 8% of it.
        assertEquals(0.44 * 0.08, cinder.getVelocity().field_1351, 1e-6);
        // The cinder ends the tick at y 0 instead of passing below it.
        assertEquals(0, cinder.getPos().field_1351);

        float red = 1, green = 1;
        // red and green are read before each tick, so when the loop ends they hold the last colour
        // the cinder had while still alive.
        while (cinder.isAlive()) {
            red = cinder.getRed();
            green = cinder.getGreen();
            world.tick();
        }
        assertEquals(0.15f, red, 0.02f);
        assertEquals(0, green);
    }

    @Test
    void scorchFallsSettlesAndFadesInThenOut() {
        var world = new class_638(9);
        world.groundHeight = 2;
        var scorch = spawn(world, ModParticleTypes.PHYSICS_SCORCH, 3, 0);
        int ticks = 0;
        // The fall of one block, from y 3 to the groundHeight of 2, must take fewer than 20 ticks
        // (checked at the end), with alpha 0 on every tick of it.
        while (scorch.getPos().field_1351 > 2) {
            world.tick();
            ticks++;
            assertEquals(0, scorch.getAlpha());
        }
        world.tick();
        var settled = scorch.getPos();
        for (int i = 0; i < 40; i++) {
            world.tick();
        }
        // Fade-in on the ground: alpha is 0.5 after 40 ticks and 1 after 80, while the position
        // stays where it settled.
        assertEquals(0.5f, scorch.getAlpha(), 1e-6f);
        for (int i = 0; i < 40; i++) {
            world.tick();
        }
        assertEquals(1, scorch.getAlpha());
        assertEquals(settled, scorch.getPos());

        // Alpha is back to 0 on the tick where age reaches max age, and the next tick kills the
        // scorch.
        while (scorch.getAge() < scorch.getMaxAge()) {
            world.tick();
        }
        assertEquals(0, scorch.getAlpha(), 1e-6f);
        world.tick();
        assertFalse(scorch.isAlive());
        assertTrue(ticks < 20);
    }

    @Test
    void worldTickPushesADenseCrowdApartAndLeavesALoneFireAlone() {
        var world = new class_638(11);
        Map<PhysicsFireParticle, class_243> forces = new HashMap<>();
        // Registered after the mod's listener, so it sees the forces that the tick computed.
        ClientTickEvents.START_WORLD_TICK.register(w -> {
            for (var particle : w.getParticles()) {
                // The lone PHYSICS_FIRE_SPARK must also pass this check, since forces.get(lone) is
                // compared with a zero vector, not with null.
                if (particle instanceof PhysicsFireParticle fire) {
                    forces.put(fire, new class_243(fire.fluidForceX, fire.fluidForceY, fire.fluidForceZ));
                }
            }
        });
        var crowd = new ArrayList<class_703>();
        for (int i = 0; i < 27; i++) {
            // This builds a 3 by 3 by 3 grid with 0.1 spacing. For example, i = 0 gives the corner
            // (0, 5, 0) and i = 26 gives (0.2, 5.2, 0.2).
            world.method_8406(ModParticleTypes.PHYSICS_FIRE, 0.1 * (i % 3), 5 + 0.1 * (i / 3 % 3), 0.1 * (i / 9), 0, 0, 0);
            crowd.add(world.getParticles().get(i));
        }
        // The spark gets index 27 and sits 30 blocks along x from the crowd.
        world.method_8406(ModParticleTypes.PHYSICS_FIRE_SPARK, 30, 5, 0, 0, 0, 0);
        var lone = world.getParticles().get(27);
        world.tick();

        // The corner spawned at (0, 5, 0), below and beside the rest: pushed apart, it is driven further out.
        var corner = crowd.get(0);
        var push = forces.get(corner);
        assertTrue(push.field_1352 < -0.01 && push.field_1351 < -0.01 && push.field_1350 < -0.01);
        assertEquals(new class_243(0, 0, 0), forces.get(lone));

        // Dead particles are pruned: a lone survivor of the crowd gets no force.
        crowd.subList(1, crowd.size()).forEach(class_703::method_3085);
        forces.clear();
        world.tick();
        assertEquals(new class_243(0, 0, 0), forces.get(corner));
    }
}
