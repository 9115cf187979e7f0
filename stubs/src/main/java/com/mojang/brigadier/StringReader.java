// Stand-in for Brigadier's StringReader: a cursor over the command text, reading words, numbers, booleans and quoted strings.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.IntPredicate;

/**
 * Lacks Brigadier's readLong, expect and readStringUntil, and does not implement
 * ImmutableStringReader.
 */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead() { return canRead(1); }
    public boolean canRead(int length) { return cursor + length <= string.length(); }
    public char peek() { return peek(0); }
    public char peek(int offset) { return string.charAt(cursor + offset); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }

    public void skipWhitespace() {
        while (canRead() && Character.isWhitespace(peek())) skip();
    }

    public static boolean isQuotedStringStart(char c) {
        return c == '"' || c == '\'';
    }

    private String readWhile(IntPredicate allowed) {
        int start = cursor;
        while (canRead() && allowed.test(peek())) skip();
        return string.substring(start, cursor);
    }

    private String readNumber(String kind) throws CommandSyntaxException {
        String number = readWhile(c -> c >= '0' && c <= '9' || c == '.' || c == '-');
        if (number.isEmpty()) throw new CommandSyntaxException("Expected " + kind, this);
        return number;
    }

    private CommandSyntaxException invalid(String kind, String number) {
        cursor -= number.length();
        return new CommandSyntaxException("Invalid " + kind + " '" + number + "'", this);
    }

    public int readInt() throws CommandSyntaxException {
        String number = readNumber("integer");
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            throw invalid("integer", number);
        }
    }

    public float readFloat() throws CommandSyntaxException {
        String number = readNumber("float");
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            throw invalid("float", number);
        }
    }

    public double readDouble() throws CommandSyntaxException {
        String number = readNumber("double");
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            throw invalid("double", number);
        }
    }

    public String readUnquotedString() {
        return readWhile(c -> c < 128 && Character.isLetterOrDigit(c) || "_-.+".indexOf(c) >= 0);
    }

    public String readQuotedString() throws CommandSyntaxException {
        if (!canRead()) return "";
        char quote = peek();
        if (!isQuotedStringStart(quote)) throw new CommandSyntaxException("Expected quote to start a string", this);
        skip();
        StringBuilder result = new StringBuilder();
        while (canRead()) {
            char c = read();
            // Any character after a backslash is kept as is, whereas Brigadier accepts only the
            // closing quote or a backslash there and otherwise throws an invalid escape error.
            if (c == '\\' && canRead()) result.append(read());
            else if (c == quote) return result.toString();
            else result.append(c);
        }
        throw new CommandSyntaxException("Unclosed quoted string", this);
    }

    public String readString() throws CommandSyntaxException {
        return canRead() && isQuotedStringStart(peek()) ? readQuotedString() : readUnquotedString();
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String value = readString();
        if (value.isEmpty()) throw new CommandSyntaxException("Expected bool", this);
        if (value.equals("true")) return true;
        if (value.equals("false")) return false;
        cursor = start;
        throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + value + "'", this);
    }
}
