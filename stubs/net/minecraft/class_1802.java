// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod names, registered under minecraft:.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8620 = register("iron_ingot");
    public static final class_1792 field_8745 = register("leather");
    public static final class_1792 field_23983 = register("chain");
    public static final class_1792 field_8155 = register("quartz");
    public static final class_1792 field_8477 = register("diamond");
    public static final class_1792 field_22020 = register("netherite_ingot");

    private class_1802() {}

    private static class_1792 register(String name) {
        // Every item gets empty settings here; the game's netherite ingot, for one, resists fire.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), new class_1792(new class_1792.class_1793()));
    }
}
