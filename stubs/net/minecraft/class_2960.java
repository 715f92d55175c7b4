// Stand-in for Minecraft's Identifier (class_2960): a namespace:path id.
package net.minecraft;

public final class class_2960 {
    public static final class_9139<class_2540, class_2960> field_48267 = class_9139.of(
            (buf, id) -> buf.writeString(id.toString()), buf -> method_60654(buf.readString()));

    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        // Takes any strings unchecked, unlike Minecraft's Identifier, which throws on a namespace
        // or path with characters it does not allow.
        return new class_2960(namespace, path);
    }

    /** Parses "namespace:path"; an id without a colon is in the minecraft namespace. */
    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && namespace.equals(id.namespace) && path.equals(id.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
