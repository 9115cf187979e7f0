// Stand-in for the game's PacketByteBuf (yarn name): a netty buffer (holding the readable bytes of the one it is made from) with
// the game's encodings (VarInt, strings, positions).
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import java.nio.charset.StandardCharsets;

public class class_2540 extends UnpooledHeapByteBuf {
    /**
     * Copies the parent's readable bytes, so reads and writes here never reach the parent; the
     * game's buffer works on the parent itself.
     */
    public class_2540(ByteBuf parent) {
        super(UnpooledByteBufAllocator.DEFAULT, Math.max(256, parent.readableBytes()), Integer.MAX_VALUE);
        writeBytes(parent, parent.readerIndex(), parent.readableBytes());
    }

    public class_2540 method_10804(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) return value;
            if (shift > 28) throw new RuntimeException("VarInt too big");
        }
    }

    public class_2540 method_10806(int[] array) {
        method_10804(array.length);
        for (int i : array) method_10804(i);
        return this;
    }

    public int[] readIntArray() {
        int[] array = new int[readVarInt()];
        for (int i = 0; i < array.length; i++) array[i] = readVarInt();
        return array;
    }

    public int[] method_10787() {
        return readIntArray();
    }

    public long[] method_10801(long[] toArray) {
        int length = readVarInt();
        long[] array = toArray == null || toArray.length != length ? new long[length] : toArray;
        for (int i = 0; i < length; i++) array[i] = readLong();
        return array;
    }

    public class_2540 writeLongArray(long[] array) {
        method_10804(array.length);
        for (long l : array) writeLong(l);
        return this;
    }

    /**
     * No length limit here; the game throws for a string over 32767 characters, both when writing
     * and when reading.
     */
    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String readString() {
        byte[] bytes = new byte[readVarInt()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public String method_19772() {
        return readString();
    }

    public class_2540 method_10812(class_2960 id) {
        return method_10814(id.toString());
    }

    public class_2540 writeBlockPos(class_2338 pos) {
        writeLong(pos.asLong());
        return this;
    }

    public class_2338 method_10811() {
        return class_2338.method_10092(readLong());
    }
}
