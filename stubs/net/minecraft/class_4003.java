// Stand-in for Minecraft's SpriteBillboardParticle (class_4003): a billboard particle showing one sprite.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    protected class_1058 field_17886;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    protected void method_18141(class_1058 sprite) {
        field_17886 = sprite;
    }

    /** Shows the sprite for the particle's age: the provider's sprites in turn over its life. */
    public void method_18142(class_4002 spriteProvider) {
        if (!field_3843) {
            method_18141(spriteProvider.getSprite(field_3866, field_3847));
        }
    }
}
