// Stand-in for Minecraft's Item (class_1792) and its Settings (class_1793).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    private final Map<String, Double> attributes;
    private final int maxDamage;

    public class_1792(class_1792.class_1793 settings) {
        attributes = new LinkedHashMap<>(settings.attributes);
        maxDamage = settings.maxDamage;
    }

    public class_1792 asItem() {
        return this;
    }

    /** The attribute modifiers the item gives: attribute id to amount. */
    public Map<String, Double> getAttributes() {
        return attributes;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    @Override
    public String toString() {
        var id = class_7923.field_41178.method_10221(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class class_1793 {
        private final Map<String, Double> attributes = new LinkedHashMap<>();
        private int maxDamage;

        public class_1793 attribute(String id, double amount) {
            attributes.put(id, amount);
            return this;
        }

        /**
         * Stores only the number; the game's setting also limits the stack to one item and starts
         * damage at zero.
         */
        public class_1793 maxDamage(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
