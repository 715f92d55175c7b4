// Stand-in for Minecraft's MinecraftClient (class_310): a client whose tasks run at once on the calling thread.
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor {
    /** The client's world; null until the host gives it one. */
    public class_638 field_1687;

    /** The game loop; the stand-in has none. */
    public void method_1514() {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
