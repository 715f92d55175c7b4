/*
 * Builds a short-lived, bluish, always-lit spark that drifts with its starting velocity. The
 * factory creates it for its registered particle type, and each tick moves it, damps its speed,
 * shrinks it and fades it out.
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
public class LightningParticle extends class_4003 {

    private final class_4002 spriteProvider;
    private final float hueShift;

    protected LightningParticle(class_638 world, double x, double y, double z,
                                double vx, double vy, double vz, class_4002 spriteProvider) {
        super(world, x, y, z, vx, vy, vz);
        this.spriteProvider = spriteProvider;
        // Lifetime is 4 + nextInt(4), which is 4 to 7 ticks, and the starting size is 0.1 to 0.2.
        this.field_3847 = 4 + this.field_3840.method_43048(4);
        this.field_17867 = 0.1F + this.field_3840.method_43057() * 0.1F;
        this.hueShift = this.field_3840.method_43057();
        // A single random value tints red and green together. hueShift 0.4 gives r 0.85, g 0.81
        // and b 1, ranging from pale blue to white.
        this.field_3861 = 0.75F + hueShift * 0.25F;
        this.field_3842 = 0.75F + hueShift * 0.15F;
        this.field_3859 = 1.0F;
        this.field_3841 = 1.0F;
        // Velocity is multiplied by 0.94 each tick after moving.
        this.field_28786 = 0.94f;
        this.field_3844 = 0.0F;
        method_18142(spriteProvider);
    }

    public void method_3070() {
        // The current position is saved as the previous one before moving, so rendering can
        // interpolate between the two.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        // The counter is tested before it is incremented. With a limit of 4, the particle lives
        // through counter values 1 to 4 and is removed on the next tick.
        if (this.field_3866++ >= this.field_3847) {
            method_3085();
        } else {
            method_18142(spriteProvider);
            float t = (float) this.field_3866 / this.field_3847;
            // Alpha falls quadratically: with a limit of 6 at counter 3, t = 0.5 and alpha = 0.25;
            // at counter = limit, alpha reaches 0.
            this.field_3841 = (1.0F - t) * (1.0F - t);
            // Size shrinks by 12% a tick, so after 5 ticks it is about 53% of the start.
            this.field_17867 *= 0.88f;
            method_3069(this.field_3852, this.field_3869, this.field_3850);
            this.field_3852 *= this.field_28786;
            this.field_3869 *= this.field_28786;
            this.field_3850 *= this.field_28786;
        }
    }

    @Override
    public int method_3068(float tickDelta) {
        // A constant light value makes brightness ignore the surrounding block light.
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
        public class_703 method_3090(class_2400 parameters, class_638 world,
                                          double x, double y, double z,
                                          double vx, double vy, double vz) {
            return new LightningParticle(world, x, y, z, vx, vy, vz, spriteProvider);
        }
    }
}
