// Stand-in for Minecraft's BillboardParticle (class_3940): a particle drawn as a camera-facing quad of some scale.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    protected float field_17867;

    protected class_3940(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
        field_17867 = 0.1F * (field_3840.method_43057() * 0.5F + 0.5F) * 2.0F;
    }

    protected class_3940(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
        field_17867 = 0.1F * (field_3840.method_43057() * 0.5F + 0.5F) * 2.0F;
    }

    /** The renderer is not rebuilt: drawing the quad is left out. */
    @Override
    public void method_3074(class_4588 buffer, class_4184 camera, float tickDelta) {
    }
}
