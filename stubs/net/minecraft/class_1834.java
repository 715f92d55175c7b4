// Stand-in for Minecraft's ToolMaterials (class_1834): the vanilla tool materials with their repair ingredients.
package net.minecraft;

import java.util.function.Supplier;

public enum class_1834 implements class_1832 {
    field_8923(() -> class_1856.method_8091(class_1802.field_8620)),
    field_8930(() -> class_1856.method_8091(class_1802.field_8477)),
    field_22033(() -> class_1856.method_8091(class_1802.field_22020));

    private final Supplier<class_1856> repairIngredient;

    class_1834(Supplier<class_1856> repairIngredient) {
        this.repairIngredient = repairIngredient;
    }

    public class_1856 method_8023() {
        return repairIngredient.get();
    }
}
