/*
 * Looks up the mod's items in class_7923.field_41178 by path within the mod's namespace, lists
 * their paths in that registry's id order, and reads one attribute value off an item by its
 * attribute id string.
 */
package com.midadex.brimstonebattlemages;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Reads what the mod registered, as the game's registries hold it. */
final class Registered {
    private Registered() {}

    static List<String> itemNames() {
        return class_7923.field_41178.getIds().stream()
                .filter(id -> id.getNamespace().equals(BrimstoneBattlemages.MOD_ID)).map(class_2960::getPath).toList();
    }

    static class_1792 item(String name) {
        return class_7923.field_41178.method_10223(class_2960.method_60655(BrimstoneBattlemages.MOD_ID, name));
    }

    static double attribute(String name, String attribute) {
        return item(name).getAttributes().get(attribute);
    }
}
