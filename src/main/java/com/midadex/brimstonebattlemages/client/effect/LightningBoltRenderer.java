/*
 * Draws a lightning effect. spawn picks the world's random source and starts spawnArc at full
 * depth and displacement. spawnArc repeatedly offsets a segment's midpoint sideways, recurses into
 * both halves, and sometimes forks off a shorter, non-branching side arc. Only the leaves call
 * spawnSegment, which emits one particle per straight piece.
 */
package com.midadex.brimstonebattlemages.client.effect;

import com.midadex.brimstonebattlemages.particle.ModParticleTypes;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_5819;
import net.minecraft.class_638;

/**
 * Client-only lightning bolt spawner. Spawns a recursively-split arc of particles between two points.
 */
@Environment(EnvType.CLIENT)
public class LightningBoltRenderer {

    /**
     * With no early stop, depth 5 splits the main arc into 2^5 = 32 straight segments.
     */
    private static final int MAX_DEPTH = 5;
    private static final float INITIAL_DISPLACEMENT = 0.45F;
    private static final float BRANCH_CHANCE = 0.35F;

    public static void spawn(class_638 world, class_243 start, class_243 end) {
        spawn(world, ModParticleTypes.LIGHTNING, start, end);
    }

    public static void spawn(class_638 world, class_2400 particleType, class_243 start, class_243 end) {
        class_5819 rng = world.method_8409();
        spawnArc(world, rng, particleType, start, end, MAX_DEPTH, INITIAL_DISPLACEMENT, true);
    }

    private static void spawnArc(class_638 world, class_5819 rng, class_2400 particleType,
                                 class_243 start, class_243 end, int depth, float displacementScale,
                                 boolean canBranch) {
        double length = start.method_1022(end);
        // The 0.25 cutoff stops short arcs from subdividing further. It also guarantees axis is
        // non-zero when the perpendicular is computed below.
        if (depth == 0 || length < 0.25) {
            spawnSegment(world, particleType, start, end);
            return;
        }

        class_243 axis = end.method_1020(start);
        class_243 mid = start.method_1019(end).method_1021(0.5);
        class_243 perp = randomPerpendicularUnit(axis, rng);

        // The random factor spans -1 to 1, so at the top level a 4-block bolt's midpoint moves up
        // to 4 × 0.45 = 1.8 blocks. Each half is then 2 blocks long with scale 0.27, allowing
        // ±0.54.
        double dispAmt = length * displacementScale * (rng.method_43058() - 0.5) * 2.0;
        mid = mid.method_1019(perp.method_1021(dispAmt));

        float nextScale = displacementScale * 0.6F;
        spawnArc(world, rng, particleType, start, mid, depth - 1, nextScale, canBranch);
        spawnArc(world, rng, particleType, mid, end, depth - 1, nextScale, canBranch);

        // Branches start only at depths 5, 4 and 3. They recurse at depth-2 with canBranch false,
        // so a fork never forks again. Its length is 0.3 to 0.75 of the current arc, and it leans
        // toward the same perpendicular the midpoint moved along.
        if (canBranch && depth > 2 && rng.method_43057() < BRANCH_CHANCE) {
            class_243 branchDir = axis.method_1029()
                    .method_1019(perp.method_1021(0.5 + rng.method_43058() * 0.8))
                    .method_1029();
            double branchLen = length * (0.3 + rng.method_43058() * 0.45);
            class_243 branchEnd = mid.method_1019(branchDir.method_1021(branchLen));
            spawnArc(world, rng, particleType, mid, branchEnd, depth - 2, nextScale * 0.7F, false);
        }
    }

    private static void spawnSegment(class_638 world, class_2400 particleType, class_243 start, class_243 end) {
        // Velocity param carries the segment delta so the particle knows its end point.
        class_243 delta = end.method_1020(start);
        world.method_8406(particleType, start.field_1352, start.field_1351, start.field_1350,
                delta.field_1352, delta.field_1351, delta.field_1350);
    }

    private static class_243 randomPerpendicularUnit(class_243 axis, class_5819 rng) {
        // The reference vector must not be nearly parallel to the axis, or the cross product would
        // approach zero. Axes with a large x component therefore use the y unit vector. Two cross
        // products then give an orthonormal pair, and a random angle picks a direction in that
        // plane.
        class_243 ref = Math.abs(axis.method_1029().field_1352) < 0.8
                ? new class_243(1, 0, 0)
                : new class_243(0, 1, 0);
        class_243 u = axis.method_1036(ref).method_1029();
        class_243 v = axis.method_1036(u).method_1029();
        double angle = rng.method_43058() * Math.PI * 2.0;
        return u.method_1021(Math.cos(angle)).method_1019(v.method_1021(Math.sin(angle)));
    }
}
