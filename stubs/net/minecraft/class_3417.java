// Stand-in for Minecraft's SoundEvents (class_3417): the sound the mod names.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<class_3414> field_15191 = sound("item.armor.equip_chain");

    private class_3417() {}

    private static class_6880<class_3414> sound(String name) {
        var id = class_2960.method_60655("minecraft", name);
        return new class_6880.class_6883<>(id, new class_3414(id));
    }
}
