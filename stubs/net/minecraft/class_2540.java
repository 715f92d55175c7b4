// Stand-in for Minecraft's PacketByteBuf (class_2540): a buffer of real bytes, written then read in order.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private interface Io<T> {
        T run() throws IOException;
    }

    private static <T> T io(Io<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The bytes are copied at the first read, so later writes cannot be read back, unlike
     * Minecraft's PacketByteBuf, which reads and writes one shared buffer.
     */
    private DataInputStream in() {
        if (in == null) {
            in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        }
        return in;
    }

    public void writeDouble(double value) {
        io(() -> { out.writeDouble(value); return null; });
    }

    public double readDouble() {
        return io(() -> in().readDouble());
    }

    public void writeInt(int value) {
        io(() -> { out.writeInt(value); return null; });
    }

    public int readInt() {
        return io(() -> in().readInt());
    }

    public void writeString(String value) {
        io(() -> { out.writeUTF(value); return null; });
    }

    public String readString() {
        return io(() -> in().readUTF());
    }
}
