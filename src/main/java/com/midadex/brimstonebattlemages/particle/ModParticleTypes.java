/*
 * Creates eight simple particle types, registers each in field_41180 under the
 * brimstone-battlemages namespace, and publishes each in a public static field. The fields stay
 * null until register runs. Other code, such as the packet helpers, reads them at call time, so
 * register has to run during initialization before any effect is sent.
 */
package com.midadex.brimstonebattlemages.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Registration for custom particle types (e.g. lightning).
 */
public class ModParticleTypes {
    /**
     * Assigned only by register. LightningPackets and the ParticlePackets callers pass it to the
     * registry lookup that turns it into the id carried in a payload.
     */
    public static class_2400 LIGHTNING;
    public static class_2400 PHYSICS_FIRE;
    public static class_2400 PHYSICS_CINDERS;
    public static class_2400 PHYSICS_SCORCH;
    public static class_2400 PHYSICS_FIRE_MEDIUM_A;
    public static class_2400 PHYSICS_FIRE_MEDIUM_B;
    public static class_2400 PHYSICS_FIRE_SPARK;
    public static class_2400 PHYSICS_FIRE_GROUND;

    /**
     * Each assignment adds a registry entry. The paths must stay unique within the namespace, and
     * the method should run once, since the registry rejects a second entry under an existing id.
     */
    public static void register() {
        // The stored object is the one that ParticlePackets later looks up in field_41180 to get
        // its id. It must therefore be this registered instance, not a separate simple() result.
        LIGHTNING = class_2378.method_10230(
                class_7923.field_41180,
                class_2960.method_60655("brimstone-battlemages", "lightning"),
                FabricParticleTypes.simple()
        );
        PHYSICS_FIRE = class_2378.method_10230(
                class_7923.field_41180,
                class_2960.method_60655("brimstone-battlemages", "physics_fire"),
                FabricParticleTypes.simple()
        );
        PHYSICS_CINDERS = class_2378.method_10230(
                class_7923.field_41180,
                class_2960.method_60655("brimstone-battlemages", "physics_cinders"),
                FabricParticleTypes.simple()
        );
        PHYSICS_SCORCH = class_2378.method_10230(
                class_7923.field_41180,
                class_2960.method_60655("brimstone-battlemages", "physics_scorch"),
                FabricParticleTypes.simple()
        );
        PHYSICS_FIRE_MEDIUM_A = class_2378.method_10230(
                class_7923.field_41180,
                class_2960.method_60655("brimstone-battlemages", "physics_fire_medium_a"),
                FabricParticleTypes.simple()
        );
        PHYSICS_FIRE_MEDIUM_B = class_2378.method_10230(
                class_7923.field_41180,
                class_2960.method_60655("brimstone-battlemages", "physics_fire_medium_b"),
                FabricParticleTypes.simple()
        );
        PHYSICS_FIRE_SPARK = class_2378.method_10230(
                class_7923.field_41180,
                class_2960.method_60655("brimstone-battlemages", "physics_fire_spark"),
                FabricParticleTypes.simple()
        );
        PHYSICS_FIRE_GROUND = class_2378.method_10230(
                class_7923.field_41180,
                class_2960.method_60655("brimstone-battlemages", "physics_fire_ground"),
                FabricParticleTypes.simple()
        );
    }
}
