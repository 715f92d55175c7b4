// Stand-in for Fabric API's ServerPlayNetworking: sends a payload, as bytes, to the player's client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        var codec = PayloadTypeRegistry.playS2C().codec((class_8710.class_9154<class_8710>) payload.method_56479());
        var buf = new class_2540();
        codec.encode(buf, payload);
        // The payload is delivered at once, on this thread, to the client's receiver, with no
        // network connection.
        ClientPlayNetworking.receive(player.client(), codec.decode(buf));
    }
}
