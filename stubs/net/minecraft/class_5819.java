// Stand-in for Minecraft's Random (class_5819): a seedable random source.
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);

    float method_43057();

    double method_43058();

    static class_5819 create(long seed) {
        // java.util.Random here allows draws from two threads at once; the game's seeded source
        // throws when they collide.
        var random = new java.util.Random(seed);
        return new class_5819() {
            public int method_43048(int bound) {
                return random.nextInt(bound);
            }

            public float method_43057() {
                return random.nextFloat();
            }

            public double method_43058() {
                return random.nextDouble();
            }
        };
    }
}
