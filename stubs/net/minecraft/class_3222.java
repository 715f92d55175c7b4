// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player in a server world, connected to one client.
package net.minecraft;

public class class_3222 extends class_1309 {
    private final class_310 client;

    public class_3222(class_3218 world, class_243 pos, class_310 client) {
        super(world, pos, 0.6F, 1.8F, 20);
        this.eyeHeight = 1.62F;
        this.client = client;
        world.method_18456().add(this);
    }

    /** The client on the other end of this player's connection. */
    public class_310 client() {
        return client;
    }
}
