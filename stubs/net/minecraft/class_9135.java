// Stand-in for Minecraft's PacketCodecs (class_9135): codecs of plain values.
package net.minecraft;

public final class class_9135 {
    public static final class_9139<class_2540, Double> field_48553 = class_9139.of(class_2540::writeDouble, class_2540::readDouble);
    public static final class_9139<class_2540, Integer> field_49675 = class_9139.of(class_2540::writeInt, class_2540::readInt);

    private class_9135() {}
}
