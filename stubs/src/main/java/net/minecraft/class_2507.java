// Stand-in for the game's NbtIo (yarn name): the gzipped binary NBT file format, read and written.
package net.minecraft;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_2507 {
    public static class_2487 method_30613(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)))) {
            if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
            in.readUTF();
            return (class_2487) read(in, 10);
        }
    }

    public static void writeCompressed(class_2487 nbt, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            out.writeByte(10);
            out.writeUTF("");
            write(out, nbt);
        }
    }

    /**
     * There is no depth or size limit here and nesting recurses without bound; the game's reader
     * throws once nesting passes a depth of 512.
     */
    private static class_2520 read(DataInput in, int type) throws IOException {
        switch (type) {
            case 10 -> {
                class_2487 compound = new class_2487();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    compound.method_10566(key, read(in, t));
                }
                return compound;
            }
            case 9 -> {
                byte t = in.readByte();
                class_2499 list = new class_2499();
                for (int i = in.readInt(); i > 0; i--) list.add(read(in, t));
                return list;
            }
            case 7, 11, 12 -> {
                int n = in.readInt();
                Object array = type == 7 ? new byte[n] : type == 11 ? new int[n] : new long[n];
                for (int i = 0; i < n; i++) {
                    if (type == 7) ((byte[]) array)[i] = in.readByte();
                    else if (type == 11) ((int[]) array)[i] = in.readInt();
                    else ((long[]) array)[i] = in.readLong();
                }
                return new class_2520.Value(array, (byte) type);
            }
            default -> {
                Object value = switch (type) {
                    case 1 -> in.readByte();
                    case 2 -> in.readShort();
                    case 3 -> in.readInt();
                    case 4 -> in.readLong();
                    case 5 -> in.readFloat();
                    case 6 -> in.readDouble();
                    case 8 -> in.readUTF();
                    default -> throw new IOException("Unknown tag type " + type);
                };
                return new class_2520.Value(value, (byte) type);
            }
        }
    }

    private static void write(DataOutput out, class_2520 tag) throws IOException {
        if (tag instanceof class_2487 compound) {
            for (String key : compound.method_10541()) {
                class_2520 e = compound.method_10580(key);
                out.writeByte(e.getType());
                out.writeUTF(key);
                write(out, e);
            }
            out.writeByte(0);
        } else if (tag instanceof class_2499 list) {
            out.writeByte(list.isEmpty() ? 0 : list.get(0).getType());
            out.writeInt(list.size());
            for (class_2520 e : list) write(out, e);
        } else {
            Object v = ((class_2520.Value) tag).value();
            switch (tag.getType()) {
                case 1 -> out.writeByte((Byte) v);
                case 2 -> out.writeShort((Short) v);
                case 3 -> out.writeInt((Integer) v);
                case 4 -> out.writeLong((Long) v);
                case 5 -> out.writeFloat((Float) v);
                case 6 -> out.writeDouble((Double) v);
                case 8 -> out.writeUTF((String) v);
                case 7 -> { out.writeInt(((byte[]) v).length); out.write((byte[]) v); }
                case 11 -> { out.writeInt(((int[]) v).length); for (int i : (int[]) v) out.writeInt(i); }
                default -> { out.writeInt(((long[]) v).length); for (long l : (long[]) v) out.writeLong(l); }
            }
        }
    }
}
