/*
 * Runs a static, client-side SPH pass over fire particles. Particles join through register(). Each
 * computeForces() call prunes dead ones and buckets the rest into a spatial hash of H-sized cells.
 * It then sums density from neighbours in the 27 surrounding cells and stores a density-scaled
 * pressure-plus-viscosity force in each particle's fluidForce fields. The particle list, grid and
 * force buffers are shared static state reused between calls.
 */
package com.midadex.brimstonebattlemages.client.particle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * SPH (Smoothed Particle Hydrodynamics) simulation system for fire particles.
 * Treats active particles as a fluid.
 *
 * <p>Particles are added through {@link #register(PhysicsFireParticle)} and dropped
 * once they report themselves dead. The system computes density, pressure, and
 * viscosity forces using a spatial hash grid for neighbor lookups.</p>
 */
@Environment(EnvType.CLIENT)
public final class FluidParticleSystem {

    private FluidParticleSystem() {}

    // ---- Tunable SPH parameters ----
    /** Smoothing radius — neighbors within this distance contribute density/forces */
    static final float H = 1.0f;
    /** H squared, cached for kernel evaluations */
    static final float H2 = H * H;
    /** Interaction mass of each particle */
    static final float MASS = 1.0f;
    /** Target fluid density — particles above this are pushed apart */
    static final float REST_DENSITY = 16.0f;
    /** Pressure force constant */
    static final float PRESSURE_K = 0.4f;
    /** Viscosity constant */
    static final float VISCOSITY_MU = 0.15f;
    // ---- Precomputed kernel coefficients ----
    private static final float POLY6_COEFF = 315.0f / (float)(64.0 * Math.PI * Math.pow(H, 9));
    /**
     * With H = 1, POLY6_COEFF reduces to 315/(64π) ≈ 1.567, and this and VISC_COEFF both reduce to
     * 45/π ≈ 14.32.
     */
    private static final float SPIKY_COEFF = 45.0f / (float)(Math.PI * Math.pow(H, 6));
    private static final float VISC_COEFF = 45.0f / (float)(Math.PI * Math.pow(H, 6));
    // ---- Active particles ----
    private static final List<PhysicsFireParticle> particles = new ArrayList<>();
    /**
     * There is no duplicate check, so a particle registered twice is simulated twice and counts as
     * its own neighbour. Dead particles stay listed until the next computeForces() call.
     */
    public static void register(PhysicsFireParticle p) {
        particles.add(p);
    }
    // ---- Spatial hash grid ----
    // Key = cell packed into a long, Value = list of particle indices
    private static final HashMap<Long, List<Integer>> grid = new HashMap<>();
    // ---- Per-tick computed forces (reused across updates) ----
    private static double[] forceX, forceY, forceZ;

    /**
     * Pack 3D integer cell coordinates into a single long key.
     */
    private static long cellKey(int cx, int cy, int cz) {
        // Use 20 bits per axis (range ±524288 cells)
        return ((long)(cx & 0x0FFFFF) << 40) | ((long)(cy & 0x0FFFFF) << 20) | (cz & 0x0FFFFF);
    }

    /**
     * Quantize a world coordinate to a grid cell index.
     */
    private static int cellCoord(float worldCoord) {
        // Floor rather than truncation keeps negatives consistent: with H = 1, −0.5 maps to cell
        // −1 and 0.5 to cell 0.
        return (int) Math.floor(worldCoord / H);
    }

    /**
     * Rebuild the spatial hash grid from current particle positions.
     */
    private static void rebuildGrid() {
        // The grid stores list indices, so it is only valid for the list order in place when it
        // was built; computeForces rebuilds it after pruning.
        grid.clear();
        for (int i = 0; i < particles.size(); i++) {
            PhysicsFireParticle p = particles.get(i);
            long key = cellKey(cellCoord((float) p.fluidX()),
                    cellCoord((float) p.fluidY()),
                    cellCoord((float) p.fluidZ()));
            grid.computeIfAbsent(key, k -> new ArrayList<>()).add(i);
        }
    }

    /**
     * For each of the 27 cells around the given cell, call action with each particle index in it.
     */
    private static void forEachNeighbor(int cx, int cy, int cz, IntConsumer action) {
        // Because the cell size equals H, any particle within H lies in one of the 27 cells around
        // the query cell. cellKey keeps 20 bits per axis, so cells 2^20 apart share a key. Those
        // extra candidates are filtered out by the distance checks in the callers.
        for (int dx = -1; dx <= 1; dx++)
            for (int dy = -1; dy <= 1; dy++)
                for (int dz = -1; dz <= 1; dz++) {
                    List<Integer> cell = grid.get(cellKey(cx + dx, cy + dy, cz + dz));
                    if (cell != null) {
                        for (int idx : cell) {
                            action.accept(idx);
                        }
                    }
                }
    }

    /**
     * Main simulation step. Call once per tick.
     * Computes density, pressure forces, and viscosity for all particles,
     * then writes the resulting forces onto the particles.
     */
    public static void computeForces() {
        // Dead particles are pruned before indexing, so every index used below refers to a live
        // particle.
        particles.removeIf(p -> p.fluidDead());

        int n = particles.size();
        // With no particles the call returns early and leaves the particles' force fields
        // untouched.
        if (n == 0) return;

        // Reuse force buffers
        if (forceX == null || forceX.length < n) {
            // Buffers only grow, and only to exactly n; newly allocated arrays start at zero, so
            // no fill is needed on this path.
            forceX = new double[n];
            forceY = new double[n];
            forceZ = new double[n];
        } else {
            // Only the first n slots are cleared, because slots beyond n are never read this call.
            Arrays.fill(forceX, 0, n, 0.0);
            Arrays.fill(forceY, 0, n, 0.0);
            Arrays.fill(forceZ, 0, n, 0.0);
        }

        rebuildGrid();

        // Density is allocated fresh each call, unlike the force buffers.
        float[] density = new float[n];

        // ---- Pass 1: compute density for each particle ----
        for (int i = 0; i < n; i++) {
            PhysicsFireParticle pi = particles.get(i);
            int cx = cellCoord((float) pi.fluidX());
            int cy = cellCoord((float) pi.fluidY());
            int cz = cellCoord((float) pi.fluidZ());

            final int fi = i;
            // The self pair is not skipped, so each particle adds 1.567 to its own density. A lone
            // particle therefore sits at about 1.567, well under REST_DENSITY 16, and gets zero
            // pressure.
            forEachNeighbor(cx, cy, cz, j -> {
                PhysicsFireParticle pj = particles.get(j);
                float r2 = sq(pi.fluidX() - pj.fluidX()) +
                        sq(pi.fluidY() - pj.fluidY()) +
                        sq(pi.fluidZ() - pj.fluidZ());
                // Example: a neighbour at r = 0.5 gives r2 = 0.25, diff = 0.75, and adds 0.75³ ×
                // 1.567 ≈ 0.661. About 22 such neighbours plus the self term are needed to pass
                // 16.
                if (r2 < H2) {
                    float diff = H2 - r2;
                    density[fi] += MASS * POLY6_COEFF * diff * diff * diff;
                }
            });

            // Clamp minimum density to avoid NaN/infinite pressure
            if (density[i] < 1e-6f) density[i] = 1e-6f;
        }

        // ---- Pass 2: compute pressure + viscosity forces using neighbor walk ----
        for (int i = 0; i < n; i++) {
            PhysicsFireParticle pi = particles.get(i);

            // Precompute pressure for particle i
            float pressureI = PRESSURE_K * Math.max(0, density[i] - REST_DENSITY);

            int cx = cellCoord((float) pi.fluidX());
            int cy = cellCoord((float) pi.fluidY());
            int cz = cellCoord((float) pi.fluidZ());

            final int fi = i;
            forEachNeighbor(cx, cy, cz, j -> {
                // Self is skipped here because its offset is zero and would give no direction.
                if (j == fi) return;
                PhysicsFireParticle pj = particles.get(j);

                double dx = pi.fluidX() - pj.fluidX();
                double dy = pi.fluidY() - pj.fluidY();
                double dz = pi.fluidZ() - pj.fluidZ();
                float r2 = (float)(dx * dx + dy * dy + dz * dz);
                // Pairs at or beyond H contribute nothing. Near-coincident pairs are also skipped
                // so that r, used as a divisor below, is never zero.
                if (r2 >= H2 || r2 < 1e-10f) return;

                float r = (float) Math.sqrt(r2);

                // --- Pressure force (gradient of Spiky kernel) ---
                float pressureJ = PRESSURE_K * Math.max(0, density[j] - REST_DENSITY);
                // Pressures are averaged over the pair and divided by the neighbour's density;
                // pressure is never negative because of the Math.max clamp.
                float pressureTerm = MASS * (pressureI + pressureJ) / (2.0f * density[j]);
                float spikyGrad = SPIKY_COEFF * (H - r) * (H - r) / r;
                forceX[fi] += pressureTerm * spikyGrad * dx;
                forceY[fi] += pressureTerm * spikyGrad * dy;
                forceZ[fi] += pressureTerm * spikyGrad * dz;

                // --- Viscosity force (Laplacian of Visc kernel) ---
                float viscTerm = VISCOSITY_MU * MASS * VISC_COEFF * (H - r) / density[j];
                // Each term moves particle i's velocity toward neighbour j's, weighted by (H − r),
                // so closer neighbours pull harder.
                forceX[fi] += viscTerm * (pj.fluidVX() - pi.fluidVX());
                forceY[fi] += viscTerm * (pj.fluidVY() - pi.fluidVY());
                forceZ[fi] += viscTerm * (pj.fluidVZ() - pi.fluidVZ());
            });

            // Divide accumulated forces by this particle's density
            double invRho = 1.0 / density[i];
            // Dividing by the particle's own density is safe, since the self term keeps it at
            // least 1.567.
            forceX[i] *= invRho;
            forceY[i] *= invRho;
            forceZ[i] *= invRho;
        }

        // ---- Apply forces to particles ----
        for (int i = 0; i < n; i++) {
            PhysicsFireParticle p = particles.get(i);
            // The fields are overwritten, not added to, so each call replaces the previous tick's
            // force.
            p.fluidForceX = forceX[i];
            p.fluidForceY = forceY[i];
            p.fluidForceZ = forceZ[i];
        }
    }

    /**
     * Squares in double precision and only then narrows to float.
     */
    private static float sq(double v) { return (float)(v * v); }
}
