/*
 * Models a mark that falls under a 0.04 per-tick pull, freezes where it first meets a block on any
 * axis, and only then becomes visible. method_3070 runs the move-and-compare hit test until
 * settled is set. After that it skips movement entirely and calls updateAlpha, which fades
 * field_3841 in over 80 ticks after landing and out over the last 80 ticks of a 300 to 600 tick
 * life. It picks one random sprite at construction and never changes it.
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
public class ScorchParticle extends class_4003 {

    private static final float BASE_SCALE  = 0.08f;
    private static final float SCALE_BONUS = 0.06f;
    /**
     * With the +1 on the draw bound, field_3847 spans 300 to 600 ticks.
     */
    private static final int   MIN_AGE     = 300;
    private static final int   AGE_BONUS   = 300;
    /**
     * Both windows are counted in ticks, not as fractions of life, so they are the same length
     * however long the mark lives.
     */
    private static final int   FADE_IN_TICKS = 80;
    private static final int   FADE_OUT_TICKS = 80;

    /**
     * Once true it is never reset, and the velocity is zeroed at the same moment.
     */
    private boolean settled = false;
    /**
     * Counts only ticks since landing and drives the fade-in; field_3866 also includes the
     * airborne ticks.
     */
    private int settleAge = 0;

    protected ScorchParticle(class_638 world,
                             double x, double y, double z,
                             double vx, double vy, double vz,
                             class_4002 spriteProvider) {
        super(world, x, y, z, vx, vy, vz);

        this.field_3847 = MIN_AGE + this.field_3840.method_43048(AGE_BONUS + 1);
        this.field_17867  = BASE_SCALE + this.field_3840.method_43057() * SCALE_BONUS;
        this.field_3862 = true;
        this.field_3844   = 0f;
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;

        this.field_3861   = 0.10f + this.field_3840.method_43057() * 0.08f;
        this.field_3842 = 0.03f + this.field_3840.method_43057() * 0.03f;
        this.field_3859  = 0.0f;

        // Invisible until it lands and fades in
        this.field_3841 = 0.0f;

        // The sprite is chosen once at random from the provider; method_3070 never reselects it.
        this.method_18141(spriteProvider.method_18139(this.field_3840));
    }

    @Override
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // The age check runs before the settled branch, so a settled mark is still removed when
        // its life ends.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        // A settled mark does no movement or hit-test work and only updates field_3841.
        if (this.settled) {
            this.updateAlpha();
            return;
        }

        // Unlike the other particles there is no jitter, so the horizontal velocity stays as
        // spawned until a hit.
        this.field_3869 -= 0.04;

        double preVX = this.field_3852;
        double preVY = this.field_3869;
        double preVZ = this.field_3850;

        this.method_3069(this.field_3852, this.field_3869, this.field_3850);

        double aDX = this.field_3874 - this.field_3858;
        double aDY = this.field_3854 - this.field_3838;
        double aDZ = this.field_3871 - this.field_3856;

        // An axis counts as blocked when the actual movement fell short of half the intended velocity
        boolean hitX = Math.abs(preVX) > 1e-5 && Math.abs(aDX) < Math.abs(preVX) * 0.5;
        boolean hitY = Math.abs(preVY) > 1e-5 && Math.abs(aDY) < Math.abs(preVY) * 0.5;
        boolean hitZ = Math.abs(preVZ) > 1e-5 && Math.abs(aDZ) < Math.abs(preVZ) * 0.5;

        // Any blocked axis settles the mark, including a wall hit in mid-air. It stays wherever
        // method_3069 left it on this tick.
        if (hitX || hitY || hitZ) {
            this.settled = true;
            this.field_3852 = 0;
            this.field_3869 = 0;
            this.field_3850 = 0;
        }
    }
    /**
     * The fade-in branch is checked first: for the first 80 settled ticks, field_3841 = settleAge
     * / 80, so 40 ticks gives 0.5. After that, once field_3866 is within 80 of field_3847,
     * field_3841 falls quadratically. With field_3847 = 400, age 320 gives 1 and age 360 gives t =
     * 0.5 and 0.75. A mark that lands late stays in the fade-in branch through part of that
     * window.
     */
    private void updateAlpha() {
        this.settleAge++;
        if (this.settleAge <= FADE_IN_TICKS) {
            this.field_3841 = (float) this.settleAge / FADE_IN_TICKS;
        } else if (this.field_3866 >= this.field_3847 - FADE_OUT_TICKS) {
            int fadeOutAge = this.field_3866 - (this.field_3847 - FADE_OUT_TICKS);
            float t = (float) fadeOutAge / FADE_OUT_TICKS;
            this.field_3841 = 1.0f - (t * t);
        } else {
            this.field_3841 = 1.0f;
        }
    }

    @Override
    public int method_3068(float tickDelta) {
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
            return new ScorchParticle(world, x, y, z, vx, vy, vz,
                    this.spriteProvider);
        }
    }
}
