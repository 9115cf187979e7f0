// Stand-in for the game's StringNbtReader (yarn name): parses the text form of NBT ({a:1b,b:"x",c:[I;1,2],d:[{}]}).
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.List;

public class class_2522 {
    private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(class_2561.method_43470("Invalid NBT"));
    private final StringReader reader;

    private class_2522(StringReader reader) {
        this.reader = reader;
    }

    public static class_2487 method_10718(String text) throws CommandSyntaxException {
        class_2522 parser = new class_2522(new StringReader(text));
        class_2520 tag = parser.value();
        parser.reader.skipWhitespace();
        if (!(tag instanceof class_2487 compound) || parser.reader.canRead()) throw INVALID.createWithContext(parser.reader);
        return compound;
    }

    private void expect(char c) throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead() || reader.peek() != c) throw INVALID.createWithContext(reader);
        reader.skip();
    }

    private boolean next(char c) {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == c) {
            reader.skip();
            return true;
        }
        return false;
    }

    private class_2520 value() throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) throw INVALID.createWithContext(reader);
        char c = reader.peek();
        if (c == '{') {
            reader.skip();
            class_2487 compound = new class_2487();
            if (!next('}')) {
                do {
                    reader.skipWhitespace();
                    // An empty key is accepted here; the game's reader fails with an expected-key
                    // error.
                    String key = reader.readString();
                    expect(':');
                    compound.method_10566(key, value());
                } while (next(','));
                expect('}');
            }
            return compound;
        }
        if (c == '[') {
            reader.skip();
            if (reader.canRead(2) && reader.peek(1) == ';' && "BIL".indexOf(reader.peek()) >= 0) {
                char kind = reader.read();
                reader.skip();
                List<Number> numbers = new ArrayList<>();
                if (!next(']')) {
                    // Any number is narrowed into the array here, so [B;1,2] works; the game's
                    // reader rejects an element whose tag type differs from the array's, such as a
                    // plain int in a byte array.
                    do numbers.add((Number) ((class_2520.Value) value()).value()); while (next(','));
                    expect(']');
                }
                int n = numbers.size();
                Object array = kind == 'B' ? new byte[n] : kind == 'I' ? new int[n] : new long[n];
                for (int i = 0; i < n; i++) {
                    if (kind == 'B') ((byte[]) array)[i] = numbers.get(i).byteValue();
                    else if (kind == 'I') ((int[]) array)[i] = numbers.get(i).intValue();
                    else ((long[]) array)[i] = numbers.get(i).longValue();
                }
                return new class_2520.Value(array, (byte) (kind == 'B' ? 7 : kind == 'I' ? 11 : 12));
            }
            class_2499 list = new class_2499();
            if (!next(']')) {
                // Elements of mixed types are accepted here; the game's reader rejects a list
                // whose elements differ in tag type.
                do list.add(value()); while (next(','));
                expect(']');
            }
            return list;
        }
        if (StringReader.isQuotedStringStart(c)) return new class_2520.Value(reader.readQuotedString(), (byte) 8);
        String word = reader.readUnquotedString();
        if (word.isEmpty()) throw INVALID.createWithContext(reader);
        return scalar(word);
    }

    private static class_2520 scalar(String word) {
        try {
            char last = Character.toLowerCase(word.charAt(word.length() - 1));
            String num = word.substring(0, word.length() - 1);
            return switch (last) {
                case 'b' -> new class_2520.Value(Byte.parseByte(num), (byte) 1);
                case 's' -> new class_2520.Value(Short.parseShort(num), (byte) 2);
                case 'l' -> new class_2520.Value(Long.parseLong(num), (byte) 4);
                case 'f' -> new class_2520.Value(Float.parseFloat(num), (byte) 5);
                case 'd' -> new class_2520.Value(Double.parseDouble(num), (byte) 6);
                default -> word.contains(".") ? new class_2520.Value(Double.parseDouble(word), (byte) 6) : new class_2520.Value(Integer.parseInt(word), (byte) 3);
            };
        } catch (NumberFormatException e) {
            if (word.equals("true") || word.equals("false")) return new class_2520.Value((byte) (word.equals("true") ? 1 : 0), (byte) 1);
            return new class_2520.Value(word, (byte) 8);
        }
    }
}
