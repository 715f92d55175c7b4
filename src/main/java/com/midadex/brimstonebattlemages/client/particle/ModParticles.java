/*
 * Links each mod particle type to the client factory that builds its particles.
 */
package com.midadex.brimstonebattlemages.client.particle;

import com.midadex.brimstonebattlemages.particle.ModParticleTypes;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

@Environment(EnvType.CLIENT)
public class ModParticles {
    public static void register() {
        // Each type receives its own sprite provider through the lambda, so types sharing a
        // factory class can still render different sprites. This must run during client setup,
        // before any of these particles spawn.
        ParticleFactoryRegistry.getInstance().register(ModParticleTypes.LIGHTNING, (spriteProvider -> new LightningParticle.Factory(spriteProvider)));
        ParticleFactoryRegistry.getInstance().register(ModParticleTypes.PHYSICS_FIRE, (spriteProvider -> new PhysicsFireParticle.Factory(spriteProvider)));
        ParticleFactoryRegistry.getInstance().register(ModParticleTypes.PHYSICS_CINDERS, (spriteProvider -> new PhysicsCindersParticle.Factory(spriteProvider)));
        ParticleFactoryRegistry.getInstance().register(ModParticleTypes.PHYSICS_SCORCH, (spriteProvider -> new ScorchParticle.Factory(spriteProvider)));
        // Five types share PhysicsFireParticle.Factory and differ only in the sprites their
        // providers supply.
        ParticleFactoryRegistry.getInstance().register(ModParticleTypes.PHYSICS_FIRE_MEDIUM_A, (spriteProvider -> new PhysicsFireParticle.Factory(spriteProvider)));
        ParticleFactoryRegistry.getInstance().register(ModParticleTypes.PHYSICS_FIRE_MEDIUM_B, (spriteProvider -> new PhysicsFireParticle.Factory(spriteProvider)));
        ParticleFactoryRegistry.getInstance().register(ModParticleTypes.PHYSICS_FIRE_SPARK, (spriteProvider -> new PhysicsFireParticle.Factory(spriteProvider)));
        ParticleFactoryRegistry.getInstance().register(ModParticleTypes.PHYSICS_FIRE_GROUND, (spriteProvider -> new PhysicsFireParticle.Factory(spriteProvider)));
    }
}
