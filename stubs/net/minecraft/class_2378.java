// Stand-in for Minecraft's Registry (class_2378): ids mapped to values both ways.
package net.minecraft;

import java.util.Set;

public interface class_2378<T> {
    class_2960 method_10221(T value);

    T method_10223(class_2960 id);

    class_5321<? extends class_2378<T>> method_30517();

    /** Registers the value under the id; a taken id throws, as in the game. */
    class_6880.class_6883<T> add(class_2960 id, T value);

    Set<class_2960> getIds();

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.add(id, value);
        return value;
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        return method_10230(registry, key.value(), value);
    }

    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        return registry.add(id, value);
    }
}
