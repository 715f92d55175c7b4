// Stand-in for Minecraft's MutableText (class_5250): here a translatable text that keeps its key.
package net.minecraft;

public record class_5250(String key) implements class_2561 {}
