// Stand-in for Minecraft's Entity (class_1297): a position in a world and the box around it.
package net.minecraft;

public class class_1297 {
    private final class_243 pos;
    private final float width;
    private final float height;
    protected float eyeHeight;

    /** The world is the entity's as in the game; the stand-in keeps only what the mod reads. */
    public class_1297(class_1937 world, class_243 pos, float width, float height) {
        this.pos = pos;
        this.width = width;
        this.height = height;
        this.eyeHeight = height * 0.85F;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_243 getEyePos() {
        return pos.method_1019(new class_243(0, eyeHeight, 0));
    }

    public class_238 method_5829() {
        return new class_238(pos.field_1352 - width / 2, pos.field_1351, pos.field_1350 - width / 2,
                pos.field_1352 + width / 2, pos.field_1351 + height, pos.field_1350 + width / 2);
    }
}
