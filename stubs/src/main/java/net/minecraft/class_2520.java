// Stand-in for the game's NbtElement (yarn name): a tag; numbers, strings and arrays are held by Value.
package net.minecraft;

import java.util.Arrays;
import java.util.stream.Collectors;

public interface class_2520 {
    byte getType();

    class_2520 copy();

    // A number, string or array tag; type as the game numbers them (1 byte .. 6 double, 7 byte[], 8 string, 11 int[], 12 long[]).
    record Value(Object value, byte type) implements class_2520 {
        @Override
        public byte getType() {
            return type;
        }

        @Override
        public class_2520 copy() {
            // Array tags share their array with the copy here; the game's array tags copy the
            // array, while its number and string tags are immutable and return themselves.
            return this;
        }

        @Override
        public String toString() {
            return switch (type) {
                case 1 -> value + "b";
                case 2 -> value + "s";
                case 4 -> value + "L";
                case 5 -> value + "f";
                case 6 -> value + "d";
                case 8 -> quote((String) value);
                case 7 -> "[B;" + join(Arrays.toString((byte[]) value), "B") + "]";
                case 11 -> "[I;" + join(Arrays.toString((int[]) value), "") + "]";
                case 12 -> "[L;" + join(Arrays.toString((long[]) value), "L") + "]";
                default -> String.valueOf(value);
            };
        }

        private static String join(String array, String suffix) {
            String inner = array.substring(1, array.length() - 1);
            return inner.isEmpty() ? "" : Arrays.stream(inner.split(", ")).map(s -> s + suffix).collect(Collectors.joining(","));
        }

        static String quote(String s) {
            return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
    }
}
