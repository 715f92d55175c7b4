/*
 * Simulates a falling cinder on the client. Each tick, method_3070 ages the cinder, subtracts a
 * fixed 0.04 from field_3869 and adds small random sideways jitter. It then moves the cinder with
 * method_3069 and compares how far it really went with the velocity it asked for, to find blocked
 * axes and bounce off them. updateVisuals then steps field_3861, field_3842 and field_3841 by the
 * fraction of life used. The nested Factory builds one instance per spawn request, handing each
 * the same sprite provider.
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
public class PhysicsCindersParticle extends class_4003 {

    /**
     * A blocked axis keeps only 8% of its pre-move speed, reversed: hitting the floor at -0.4 per
     * tick leaves field_3869 at +0.032.
     */
    private static final float BOUNCE_FACTOR          = 0.08f;
    private static final float FLOOR_FRICTION         = 0.35f;
    /**
     * Bound of the per-tick horizontal jitter: field_3852 and field_3850 each drift by a random
     * amount in roughly [-0.0003, 0.0003].
     */
    private static final float TURBULENCE             = 0.0003f;
    private static final float FLOOR_SPREAD_FACTOR    = 0.05f;
    /**
     * The +1 on the bound passed to method_43048 lets the draw reach AGE_BONUS itself, so
     * field_3847 spans 60 to 140 ticks.
     */
    private static final int   MIN_AGE                = 60;
    private static final int   AGE_BONUS              = 80;
    private static final float BASE_SCALE             = 0.12f;
    private static final float SCALE_BONUS            = 0.06f;
    /**
     * Applied once per tick in updateVisuals, so after 100 ticks the scale is about 0.998^100 ≈
     * 0.82 of its starting value.
     */
    private static final float SCALE_SHRINK           = 0.998f;
    /**
     * field_3841 stays at 1 until 70% of life, then falls quadratically: at 85% the progress is
     * 0.5 and field_3841 is 0.75.
     */
    private static final float FADE_START             = 0.70f;

    /**
     * Kept so the sprite can be reselected on every tick through method_18142, not just at
     * construction.
     */
    private final class_4002 spriteProvider;

    protected PhysicsCindersParticle(class_638 world,
                                     double x, double y, double z,
                                     double vx, double vy, double vz,
                                     class_4002 spriteProvider) {
        super(world, x, y, z, vx, vy, vz);
        this.spriteProvider = spriteProvider;

        this.field_3847 = MIN_AGE + this.field_3840.method_43048(AGE_BONUS + 1);
        this.field_17867  = BASE_SCALE + this.field_3840.method_43057() * SCALE_BONUS;
        this.field_3862 = true;
        this.field_3844   = 0f;
        // The spawn velocity is stored exactly as given, in the three fields that method_3070
        // integrates.
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;

        this.field_3861   = 1.0f;
        // Starts between 0.35 and 0.50, but the first updateVisuals call replaces it with the
        // age-based ramp.
        this.field_3842 = 0.35f + this.field_3840.method_43057() * 0.15f;
        this.field_3859  = 0.0f;
        this.field_3841 = 1.0f;

        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3070() {
        // This snapshot of the position, taken before moving, is what aDX, aDY and aDZ are
        // measured against after method_3069.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // The post-increment compares the old age. With field_3847 = 60, the cinder moves on 60
        // ticks and is removed on the 61st call.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        this.field_3869 -= 0.04;

        this.field_3852 += ((this.field_3840.method_43057() - 0.5f) * 2f) * TURBULENCE;
        this.field_3850 += ((this.field_3840.method_43057() - 0.5f) * 2f) * TURBULENCE;

        // Velocity is captured before method_3069 so the hit test can compare intended movement
        // with actual movement, and so bounces reverse the pre-move speed.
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

        // On a floor hit, both horizontal speeds drop to 35%, then each gets a random kick of up
        // to |preVY| × 0.05. A fall at 0.4 adds at most ±0.02.
        if (hitY) {
            this.field_3869 = -preVY * BOUNCE_FACTOR;
            this.field_3852 *= FLOOR_FRICTION;
            this.field_3850 *= FLOOR_FRICTION;
            float spread = (float)Math.abs(preVY) * FLOOR_SPREAD_FACTOR;
            this.field_3852 += ((this.field_3840.method_43057() - 0.5f) * 2f) * spread;
            this.field_3850 += ((this.field_3840.method_43057() - 0.5f) * 2f) * spread;
        }
        // Wall hits are handled after the floor branch, so on a corner hit the wall bounce
        // overwrites the friction and spread just applied to that axis.
        if (hitX) this.field_3852 = -preVX * BOUNCE_FACTOR;
        if (hitZ) this.field_3850 = -preVZ * BOUNCE_FACTOR;

        // The sprite is reselected from the stored provider on every tick, before updateVisuals
        // runs.
        this.method_18142(this.spriteProvider);
        this.updateVisuals();
    }

    /**
     * Splits life (age / field_3847) into three phases. Below 0.2, field_3842 falls linearly from
     * 0.35 to 0 while field_3861 stays at 1. From 0.2 to 0.6, field_3861 goes from 0.85 to 0.55,
     * and after that it drops toward 0.15. For example, life 0.4 gives t = 0.5 and field_3861 =
     * 0.70.
     */
    private void updateVisuals() {
        // Computed after method_3070 has already incremented the age, so life runs from
        // 1/field_3847 up to exactly 1 on the last moving tick.
        float life = (float) this.field_3866 / this.field_3847;

        if (life < 0.20f) {
            float t = life / 0.20f;
            this.field_3861   = 1.0f;
            this.field_3842 = 0.35f - t * 0.35f;
            this.field_3859  = 0.0f;
        } else if (life < 0.60f) {
            float t = (life - 0.20f) / 0.40f;
            this.field_3861   = 0.85f - t * 0.30f;
            this.field_3842 = 0.0f;
            this.field_3859  = 0.0f;
        } else {
            float t = (life - 0.60f) / 0.40f;
            this.field_3861   = 0.55f - t * 0.40f;
            this.field_3842 = 0.0f;
            this.field_3859  = 0.0f;
        }

        if (life > FADE_START) {
            float fadeProgress = (life - FADE_START) / (1.0f - FADE_START);
            this.field_3841 = 1.0f - (fadeProgress * fadeProgress);
        } else {
            this.field_3841 = 1.0f;
        }

        this.field_17867 *= SCALE_SHRINK;
    }

    @Override
    public int method_3068(float tickDelta) {
        // Uses the same life fraction as updateVisuals. From 40% of life onward, the superclass
        // value is returned instead.
        float life = (float) this.field_3866 / this.field_3847;
        // Full brightness while the cinder is still hot
        if (life < 0.40f) return 0xF000F0;
        return super.method_3068(tickDelta);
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
            return new PhysicsCindersParticle(world, x, y, z, vx, vy, vz,
                    this.spriteProvider);
        }
    }
}
