// Stand-in for Minecraft's ItemGroup (class_1761), its Builder (class_7913) and Entries (class_7704).
package net.minecraft;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final Supplier<class_1799> icon;
    private final class_2561 displayName;

    private class_1761(Supplier<class_1799> icon, class_2561 displayName) {
        this.icon = icon;
        this.displayName = displayName;
    }

    public class_1799 getIcon() {
        // Calls the supplier on every call, while the game keeps the first stack it gets.
        return icon.get();
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    /** Lists the group's entries by running its key's listeners, as the creative screen does. */
    public List<class_1799> getDisplayStacks() {
        // Runs the listeners anew on each call; the game returns the stacks kept from its last
        // entries update.
        var registry = class_7923.field_44687;
        var key = class_5321.method_29179(registry.method_30517(), registry.method_10221(this));
        var entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
        return entries.getStacks();
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public static class class_7913 {
        private Supplier<class_1799> icon;
        private class_2561 displayName;

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(icon, displayName);
        }
    }
}
