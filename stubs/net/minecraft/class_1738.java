// Stand-in for Minecraft's ArmorItem (class_1738) and its Type (class_8051).
package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_6880<class_1741> material;
    private final class_8051 type;

    public class_1738(class_6880<class_1741> material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
        this.type = type;
    }

    public class_6880<class_1741> method_7686() {
        return material;
    }

    public class_8051 getType() {
        return type;
    }

    /**
     * Only the four player armor types exist here; the game's type also has one for body armor.
     */
    public enum class_8051 {
        field_41934("helmet", 11),
        field_41935("chestplate", 16),
        field_41936("leggings", 15),
        field_41937("boots", 13);

        private final String name;
        private final int baseDurability;

        class_8051(String name, int baseDurability) {
            this.name = name;
            this.baseDurability = baseDurability;
        }

        public String getName() {
            return name;
        }

        public int getMaxDamage(int durabilityMultiplier) {
            return baseDurability * durabilityMultiplier;
        }
    }
}
