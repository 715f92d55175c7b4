// Stand-in for Minecraft's Registries (class_7923): the game's registries that the mod fills.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new Simple<>("item");
    public static final class_2378<class_2396<?>> field_41180 = new Simple<>("particle_type");
    public static final class_2378<class_1761> field_44687 = new Simple<>("item_group");
    public static final class_2378<class_1741> field_48976 = new Simple<>("armor_material");

    static {
        // As the game's bootstrap does, the vanilla items are registered with the registries.
        Objects.requireNonNull(class_1802.field_8155);
    }

    private class_7923() {}

    private static final class Simple<T> implements class_7922<T> {
        private final class_5321<class_2378<T>> key;
        private final Map<class_2960, T> byId = new LinkedHashMap<>();
        private final Map<T, class_2960> ids = new IdentityHashMap<>();

        Simple(String name) {
            key = new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", name));
        }

        public class_2960 method_10221(T value) {
            return ids.get(value);
        }

        public T method_10223(class_2960 id) {
            return byId.get(id);
        }

        public class_5321<? extends class_2378<T>> method_30517() {
            return key;
        }

        public class_6880.class_6883<T> add(class_2960 id, T value) {
            // Only a repeated id throws: a value already registered is taken again under a new id
            // and its reverse lookup moves to that id, where Minecraft's registry throws on a
            // duplicate value too.
            if (byId.containsKey(id)) {
                throw new IllegalStateException("Attempted to register " + id + " twice in " + key.value());
            }
            byId.put(id, value);
            ids.put(value, id);
            return new class_6880.class_6883<>(id, value);
        }

        public Set<class_2960> getIds() {
            return byId.keySet();
        }
    }
}
