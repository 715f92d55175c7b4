// Stand-in for Minecraft's ServerWorld (class_3218): a server world and its players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    private final List<class_3222> players = new ArrayList<>();

    public class_3218(long seed) {
        super(seed);
    }

    public List<class_3222> method_18456() {
        return players;
    }
}
