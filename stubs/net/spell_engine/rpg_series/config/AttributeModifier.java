// Stand-in for Spell Engine's AttributeModifier config: an attribute id, an amount and how it applies.
package net.spell_engine.rpg_series.config;

import net.minecraft.class_2960;

public class AttributeModifier {
    public String attribute;
    public float value;
    public String operation;

    public AttributeModifier(String attribute, float value, String operation) {
        this.attribute = attribute;
        this.value = value;
        this.operation = operation;
    }

    public static AttributeModifier bonus(class_2960 attribute, float value) {
        return new AttributeModifier(attribute.toString(), value, "ADD_VALUE");
    }

    public static AttributeModifier multiply(class_2960 attribute, float value) {
        return new AttributeModifier(attribute.toString(), value, "ADD_MULTIPLIED_BASE");
    }
}
