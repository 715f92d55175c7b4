// Stand-in for Fabric API's ClientTickEvents: the client world tick event.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_638;

/**
 * Only the start-of-world-tick event is here; Fabric API also has client tick and end-of-tick
 * events.
 */
public final class ClientTickEvents {
    public static final Event<StartWorldTick> START_WORLD_TICK = new Event<>(listeners -> world -> {
        for (var listener : listeners) {
            listener.onStartTick(world);
        }
    });

    private ClientTickEvents() {}

    public interface StartWorldTick {
        void onStartTick(class_638 world);
    }
}
