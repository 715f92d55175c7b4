// Stand-in for Minecraft's LivingEntity (class_1309): an entity with health.
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health;

    public class_1309(class_1937 world, class_243 pos, float width, float height, float health) {
        super(world, pos, width, height);
        this.health = health;
    }

    public float getHealth() {
        return health;
    }

    /**
     * Subtracts the amount directly; armor, absorption and invulnerability do not reduce it here.
     */
    public void damage(float amount) {
        health = Math.max(0, health - amount);
    }
}
