// Stand-in for Minecraft's ClientWorld (class_638): keeps and ticks its particles over flat ground.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    private final List<class_703> particles = new ArrayList<>();
    /** The ground is solid below this height. */
    public double groundHeight = 0;

    public class_638(long seed) {
        super(seed);
    }

    @Override
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        // Keeps every created particle, however far; Minecraft's client skips most beyond 32
        // blocks from the camera.
        class_703 particle = ParticleFactoryRegistry.getInstance().createParticle(effect, this, x, y, z, vx, vy, vz);
        if (particle != null) {
            particles.add(particle);
        }
    }

    public List<class_703> getParticles() {
        return particles;
    }

    public void tick() {
        ClientTickEvents.START_WORLD_TICK.invoker().onStartTick(this);
        for (var particle : List.copyOf(particles)) {
            particle.method_3070();
        }
        particles.removeIf(particle -> !particle.isAlive());
    }
}
