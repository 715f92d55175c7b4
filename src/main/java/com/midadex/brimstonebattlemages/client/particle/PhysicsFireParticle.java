/*
 * Simulates a fire puff that also takes outside forces. Its constructor registers each instance
 * with FluidParticleSystem. method_3070 adds fluidForceX/Y/Z to the velocity once and zeroes them,
 * then applies a weak 0.002 downward pull, random jitter, movement through method_3069 and the
 * same half-velocity hit test that cinders use. The package-private fluid* accessors expose
 * position, velocity and field_3843. updateVisuals ramps field_3842 and field_3861 and fades
 * field_3841 from 35% of life, while method_3068 returns one fixed value.
 */
package com.midadex.brimstonebattlemages.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class PhysicsFireParticle extends class_4003 {

    /**
     * Bounce keeps 20% of the reversed speed: with preVY = -0.05 the new field_3869 is +0.01.
     */
    private static final float BOUNCE_FACTOR        = 0.20f;
    private static final float FLOOR_FRICTION       = 0.70f;
    private static final float TURBULENCE           = 0.001f;
    /**
     * The large spread turns a floor hit into sideways scatter. At preVY = -0.05, each horizontal
     * axis is cut to 70% and then gains up to ±0.0425.
     */
    private static final float FLOOR_SPREAD_FACTOR  = 0.85f;
    /**
     * With the +1 on the draw bound, field_3847 spans 40 to 80 ticks.
     */
    private static final int   MIN_AGE              = 40;
    private static final int   AGE_BONUS            = 40;
    private static final float BASE_SCALE           = 0.21f;
    private static final float SCALE_BONUS = 0.08f;
    private static final float SCALE_SHRINK         = 0.997f;
    /**
     * The fade starts early: at life 0.675 the progress is 0.5 and field_3841 is 0.75.
     */
    private static final float FADE_START           = 0.35f;

    private final class_4002 spriteProvider;
    // Forces accumulated by the fluid system, applied and cleared on the next tick
    double fluidForceX, fluidForceY, fluidForceZ;


    protected PhysicsFireParticle(class_638 world,
                                  double x, double y, double z,
                                  double vx, double vy, double vz,
                                  class_4002 spriteProvider) {
        super(world, x, y, z, vx, vy, vz);
        this.spriteProvider = spriteProvider;
        // Registration happens before the rest of the fields are set, so the instance is handed
        // over while field_3847, the scale and the velocity still hold the values the superclass
        // constructor left.
        FluidParticleSystem.register(this);

        this.field_3847 = MIN_AGE + this.field_3840.method_43048(AGE_BONUS + 1);
        this.field_17867  = BASE_SCALE + this.field_3840.method_43057() * SCALE_BONUS;

        this.field_3862 = true;
        this.field_3844   = 0f;

        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
        this.field_3861   = 1.0f;
        // Starts between 0.75 and 0.95; the first updateVisuals call replaces it with the
        // age-based ramp.
        this.field_3842 = 0.75f + this.field_3840.method_43057() * 0.20f;
        this.field_3859  = 0.0f;
        this.field_3841 = 1.0f;
        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        // The same post-increment check as cinders: an age of 40 gives 40 moving ticks before
        // removal.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }
        // Pending forces are added exactly once and then cleared, so anything added to
        // fluidForceX/Y/Z after this point only takes effect on the next tick.
        this.field_3852 += fluidForceX;
        this.field_3869 += fluidForceY;
        this.field_3850 += fluidForceZ;
        fluidForceX=fluidForceY=fluidForceZ=0;

        // A pull of 0.002 per tick is one twentieth of the cinder's 0.04, so the spawn velocity
        // and fluid forces dominate the path.
        this.field_3869 -= 0.002;
        this.field_3852 += ((this.field_3840.method_43057() - 0.5f) * 2f) * TURBULENCE;
        this.field_3850 += ((this.field_3840.method_43057() - 0.5f) * 2f) * TURBULENCE;

        // Captured after the forces and jitter are applied, so the hit test judges the full step
        // that was requested.
        double preVX = this.field_3852;
        double preVY = this.field_3869;
        double preVZ = this.field_3850;

        this.method_3069(this.field_3852, this.field_3869, this.field_3850);

        double aDX = this.field_3874 - this.field_3858;
        double aDY = this.field_3854 - this.field_3838;
        double aDZ = this.field_3871 - this.field_3856;

        // An axis counts as blocked when the actual movement fell short of half the intended velocity
        boolean hitY = Math.abs(preVY) > 1e-5 && Math.abs(aDY) < Math.abs(preVY) * 0.5;
        boolean hitX = Math.abs(preVX) > 1e-5 && Math.abs(aDX) < Math.abs(preVX) * 0.5;
        boolean hitZ = Math.abs(preVZ) > 1e-5 && Math.abs(aDZ) < Math.abs(preVZ) * 0.5;

        if (hitY) {
            this.field_3869  = -preVY * BOUNCE_FACTOR;
            this.field_3852 *=  FLOOR_FRICTION;
            this.field_3850 *=  FLOOR_FRICTION;

            float spread = (float)Math.abs(preVY) * FLOOR_SPREAD_FACTOR;
            this.field_3852 += ((this.field_3840.method_43057() - 0.5f) * 2f) * spread;
            this.field_3850 += ((this.field_3840.method_43057() - 0.5f) * 2f) * spread;
        }
        // As with cinders, a wall bounce overwrites whatever the floor branch set for that axis on
        // the same tick.
        if (hitX) this.field_3852 = -preVX * BOUNCE_FACTOR;
        if (hitZ) this.field_3850 = -preVZ * BOUNCE_FACTOR;

        this.method_18142(this.spriteProvider);
        this.updateVisuals();
    }
    /**
     * field_3861 holds at 1 until 70% of life, then falls to 0.4. field_3842 falls in three linear
     * legs: 0.75→0.40 by 40%, 0.40→0.15 by 70%, then 0.15→0 by the end. For example, life 0.55
     * gives t = 0.5 and field_3842 = 0.275.
     */
    private void updateVisuals() {
        float life = (float) this.field_3866 / this.field_3847;

        if (life < 0.40f) {
            float t = life / 0.40f;
            this.field_3861   = 1.0f;
            this.field_3842 = 0.75f - t * 0.35f;
            this.field_3859  = 0.0f;

        } else if (life < 0.70f) {
            float t = (life - 0.40f) / 0.30f;
            this.field_3861   = 1.0f;
            this.field_3842 = 0.40f - t * 0.25f;
            this.field_3859  = 0.0f;

        } else {
            float t = (life - 0.70f) / 0.30f;
            this.field_3861   = 1.0f - t * 0.60f;
            this.field_3842 = 0.15f - t * 0.15f;
            this.field_3859  = 0.0f;
        }

        if (life > FADE_START) {
            float fadeProgress = (life - FADE_START) / (1.0f - FADE_START);
            this.field_3841 = 1.0f - (fadeProgress * fadeProgress);
        } else {
            this.field_3841 = 1.0f;
        }

        // At 0.997 per tick, an 80-tick life ends near 0.79 of the starting scale.
        this.field_17867 *= SCALE_SHRINK;
    }

    /**
     * Package-private, so only classes in this package, such as FluidParticleSystem, can read the
     * current position, velocity and field_3843 through these accessors.
     */
    double fluidX() { return field_3874; }
    double fluidY() { return field_3854; }
    double fluidZ() { return field_3871; }
    double fluidVX() { return field_3852; }
    double fluidVY() { return field_3869; }
    double fluidVZ() { return field_3850; }
    boolean fluidDead() { return field_3843; }

    @Override
    public int method_3068(float tickDelta) {
        // Ignores tickDelta and age, so the value never changes over the puff's life; cinders
        // switch to the superclass value at 40%.
        return 0xF000F0;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {

        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 parameters,
                                     class_638 world,
                                     double x, double y, double z,
                                     double vx, double vy, double vz) {
            return new PhysicsFireParticle(world, x, y, z, vx, vy, vz,
                    this.spriteProvider);
        }
    }
}
