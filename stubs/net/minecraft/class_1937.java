// Stand-in for Minecraft's World (class_1937): a world with a seedable random.
package net.minecraft;

public abstract class class_1937 {
    private final class_5819 random;

    protected class_1937(long seed) {
        random = class_5819.create(seed);
    }

    public class_5819 method_8409() {
        return random;
    }

    /** Particles show on the client only; elsewhere this does nothing. */
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
    }
}
