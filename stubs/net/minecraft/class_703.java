// Stand-in for Minecraft's Particle (class_703): position, velocity, colour and age, moving over flat ground.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 world;
    protected double field_3858;
    protected double field_3838;
    protected double field_3856;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected boolean field_3862 = true;
    protected boolean field_3843;
    protected int field_3866;
    /**
     * Fixed at 20 here, where Minecraft's Particle picks each particle's maximum age at random in
     * its constructor.
     */
    protected int field_3847 = 20;
    protected float field_3844;
    protected float field_3861 = 1.0F;
    protected float field_3842 = 1.0F;
    protected float field_3859 = 1.0F;
    protected float field_3841 = 1.0F;
    protected float field_28786 = 0.98F;
    protected final class_5819 field_3840;

    protected class_703(class_638 world, double x, double y, double z) {
        this.world = world;
        this.field_3840 = world.method_8409();
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
    }

    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this(world, x, y, z);
        // The given velocity is kept as is, where Minecraft's Particle constructor adds a random
        // spread and rescales it.
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
    }

    /** Ages the particle, applies gravity and moves it; it dies past its maximum age. */
    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        method_3069(field_3852, field_3869, field_3850);
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
    }

    public abstract void method_3074(class_4588 buffer, class_4184 camera, float tickDelta);

    public abstract class_3999 method_18122();

    /** Packed light at the particle: full daylight over the stand-in's open ground. */
    protected int method_3068(float tickDelta) {
        return 0xF00000;
    }

    /** Moves by the given amounts; a particle that collides with the world stops at the ground. */
    public void method_3069(double dx, double dy, double dz) {
        // Only flat ground at groundHeight stops the particle here, where Minecraft's particles
        // collide with the world's blocks.
        if (field_3862 && dy < 0 && field_3854 + dy < world.groundHeight) {
            dy = Math.min(0, world.groundHeight - field_3854);
        }
        field_3874 += dx;
        field_3854 += dy;
        field_3871 += dz;
    }

    public void method_3085() {
        field_3843 = true;
    }

    public boolean isAlive() {
        return !field_3843;
    }

    public class_243 getPos() {
        return new class_243(field_3874, field_3854, field_3871);
    }

    public class_243 getVelocity() {
        return new class_243(field_3852, field_3869, field_3850);
    }

    public int getAge() {
        return field_3866;
    }

    public int getMaxAge() {
        return field_3847;
    }

    public float getRed() {
        return field_3861;
    }

    public float getGreen() {
        return field_3842;
    }

    public float getAlpha() {
        return field_3841;
    }
}
