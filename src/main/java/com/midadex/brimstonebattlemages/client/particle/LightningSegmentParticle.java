/*
 * Draws one straight, stationary lightning segment as a four-vertex quad that fades over a few
 * ticks. The factory's velocity arguments are reused as the segment's end offset from the spawn
 * position. Ticking only fades and ages the segment. The render method interpolates the start
 * position, derives the end from the stored offset, and emits the quad as a ribbon facing the camera.
 */
package com.midadex.brimstonebattlemages.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;
import org.joml.Vector3d;

/**
 * A single segment of a lightning bolt, rendered as a quad.
 * The segment spans from the particle's position to position + (endDx, endDy, endDz).
 *
 * <p>The quad's corners are offset by the half-width on each side of the segment's
 * start and end points, across the segment and the view.</p>
 */
@Environment(EnvType.CLIENT)
public class LightningSegmentParticle extends class_4003 {

    /** Half-width of the rendered bolt segment in world blocks. */
    private static final float HALF_WIDTH = 0.12f;

    /**
     * End point as an offset from the particle position, not an absolute coordinate; fixed at
     * construction.
     */
    private final float endDx;
    private final float endDy;
    private final float endDz;

    protected LightningSegmentParticle(class_638 world, double x, double y, double z,
                                        double dx, double dy, double dz, class_4002 spriteProvider) {
        // The super call without velocity is used because the dx/dy/dz arguments mean the end
        // offset here.
        super(world, x, y, z);
        this.endDx = (float) dx;
        this.endDy = (float) dy;
        this.endDz = (float) dz;

        // Velocity is zeroed so the segment stays where it was spawned.
        this.field_3852 = 0;
        this.field_3869 = 0;
        this.field_3850 = 0;
        this.field_3844 = 0;

        // Short-lived: 5-8 ticks
        this.field_3847 = 5 + this.field_3840.method_43048(4);

        // Pale blue-white tint
        float h = this.field_3840.method_43057();
        this.field_3861 = 0.75F + h * 0.25F; // r
        this.field_3842 = 0.80F + h * 0.15F; // g
        this.field_3859 = 1.0F;               // b
        this.field_3841 = 1.0F;

        // A sprite is picked at random once here and never changed by tick().
        method_18141(spriteProvider.method_18139(this.field_3840));
    }

    @Override
    public void method_3070() {
        // With no motion, previous and current positions stay equal after the first tick.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // Same post-increment aging as the spark particle: the counter reaches the 5 to 8 tick
        // lifetime on the last live tick, where alpha is 0.
        if (this.field_3866++ >= this.field_3847) {
            method_3085();
        } else {
            float t = (float) this.field_3866 / this.field_3847;
            this.field_3841 = (1.0F - t) * (1.0F - t);
        }
    }

    @Override
    public void method_3074(class_4588 buffer, class_4184 camera, float tickDelta) {
        class_243 campos = camera.method_19326();

        // Start positions are interpolated between previous and current positions and taken
        // relative to the camera; the end point adds the unchanged offset.
        float sx = (float) (class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - campos.field_1352);
        float sy = (float) (class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - campos.field_1351);
        float sz = (float) (class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - campos.field_1350);

        // Segment start/end relative to camera
        float ex = sx + endDx;
        float ey = sy + endDy;
        float ez = sz + endDz;

        // Direction of the segment
        float len = class_3532.method_15355(endDx * endDx + endDy * endDy + endDz * endDz);
        // A zero-length segment has no direction, so nothing is drawn.
        if (len < 0.0001f) return;

        float dirX = endDx / len;
        float dirY = endDy / len;
        float dirZ = endDz / len;

        // Segment midpoint relative to camera
        float midX = sx + endDx * 0.5f;
        float midY = sy + endDy * 0.5f;
        float midZ = sz + endDz * 0.5f;

        Vector3d dir = new Vector3d(dirX, dirY, dirZ);

        // Camera transform for the forward vector
        Quaternionf cam = camera.method_23767();
        // JOML vector operations modify the receiver, so normal is the same object as dir, and
        // cross() below overwrites it with dir × look.
        Vector3d normal = dir.normalize();
        Vector3d look = cam.transform(new Vector3d(0, 0, -1));    // camera forward

        // Project the camera-relative midpoint onto the plane whose normal is dir × look; the
        // width runs across dir and that projection.
        Vector3d right = new Vector3d(dirX, dirY, dirZ).cross(projectOntoPlane(new Vector3d(midX, midY, midZ), normal.cross(look)));
        float rightLen = class_3532.method_15355((float) right.x * (float) right.x + (float) right.y * (float) right.y + (float) right.z * (float) right.z);
        // When the segment points at the camera, the width has no direction and the segment is
        // skipped for that frame.
        if (rightLen < 0.0001f) return;

        float hw = HALF_WIDTH / rightLen;
        // Corner offsets: the width direction scaled to the half-width
        float rx = (float) right.x * hw;
        float ry = (float) right.y * hw;
        float rz = (float) right.z * hw;

        // Sprite UV coordinates
        float u0 = this.field_17886.method_4594();
        float u1 = this.field_17886.method_4577();
        float v0 = this.field_17886.method_4593();
        float v1 = this.field_17886.method_4575();

        // Colours
        float r = this.field_3861;
        float g = this.field_3842;
        float b = this.field_3859;
        float a = this.field_3841;

        int light = method_3068(tickDelta);

        // 4 vertices
        buffer.method_22912(sx + rx, sy + ry, sz + rz).method_22913(u0, v0).method_22915(r, g, b, a).method_60803(light);
        // Corners sit at start and end plus or minus the same offset, HALF_WIDTH long, so the
        // quad turns to face the camera. The vertices loop start+, start−, end−, end+, with u
        // across the width and v along the length.
        buffer.method_22912(sx - rx, sy - ry, sz - rz).method_22913(u1, v0).method_22915(r, g, b, a).method_60803(light);
        buffer.method_22912(ex - rx, ey - ry, ez - rz).method_22913(u1, v1).method_22915(r, g, b, a).method_60803(light);
        buffer.method_22912(ex + rx, ey + ry, ez + rz).method_22913(u0, v1).method_22915(r, g, b, a).method_60803(light);
    }

    // Helper: project a vector onto a plane defined by its normal
    public Vector3d projectOntoPlane(Vector3d v, Vector3d n) {
        // Returns v itself after changing it in place; n is also scaled in place by the dot
        // product.
        double dot = v.dot(n);
        return v.sub(n.mul(dot)); // v - n*(v·n)
    }
    @Override
    public int method_3068(float tickDelta) {
        // Constant light, so the segment looks equally bright in dark and lit areas.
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
        public class_703 method_3090(class_2400 type, class_638 world,
                                     double x, double y, double z,
                                     double vx, double vy, double vz) {
            // The spawn velocity becomes the segment's end offset, so senders must encode end −
            // start in the velocity fields.
            return new LightningSegmentParticle(world, x, y, z, vx, vy, vz, spriteProvider);
        }
    }
}
