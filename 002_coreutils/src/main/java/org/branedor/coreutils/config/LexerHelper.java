/*
 * Returns a pair of the detected type and the parsed value. The checks run in order, quotes first,
 * then booleans, longs, ints and floats, and anything left becomes a STRING.
 */
package org.branedor.coreutils.config;

import net.minecraft.class_3545;

/**
 * Types an INI value: "quoted" is a STRING, true/false a BOOL, a whole number an INT (a LONG when it ends in L or does not fit
 * an int), a number with a dot a FLOAT, and any other text a STRING.
 */
public class LexerHelper {
    public enum TYPE {INT, LONG, BOOL, STRING, FLOAT}

    public static class_3545<TYPE, Object> lex(String raw) {
        String value = raw.trim();
        // The length check stops a lone quote from counting as both the opening and the closing
        // quote.
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return new class_3545<>(TYPE.STRING, value.substring(1, value.length() - 1));
        }
        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
            return new class_3545<>(TYPE.BOOL, Boolean.parseBoolean(value));
        }
        try {
            if (value.matches("[+-]?\\d+[lL]")) {
                return new class_3545<>(TYPE.LONG, Long.parseLong(value.substring(0, value.length() - 1)));
            }
            if (value.matches("[+-]?\\d+")) {
                long number = Long.parseLong(value);
                // The type follows the int round-trip: 42 survives the cast and is an INT, while
                // 3000000000 casts to -1294967296 and stays a LONG.
                return number == (int) number ? new class_3545<>(TYPE.INT, (int) number) : new class_3545<>(TYPE.LONG, number);
            }
            // A dot is required, so 5f falls through to STRING; 1. and .5 both match.
            if (value.matches("[+-]?(\\d+\\.\\d*|\\.\\d+)[fF]?")) {
                return new class_3545<>(TYPE.FLOAT, Float.parseFloat(value));
            }
        } catch (NumberFormatException ignored) {
            // Too long for a long: kept as text below.
        }
        return new class_3545<>(TYPE.STRING, value);
    }
}
