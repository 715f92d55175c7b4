// Stand-in for Minecraft's Sprite (class_1058): a texture and its corners on the atlas (here the whole image).
package net.minecraft;

public record class_1058(class_2960 id) {
    public float method_4594() {
        return 0;
    }

    public float method_4577() {
        return 1;
    }

    public float method_4593() {
        return 0;
    }

    public float method_4575() {
        return 1;
    }
}
