// Stand-in for Brigadier's FloatArgumentType: a float between a minimum and a maximum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float minimum;
    private final float maximum;

    private FloatArgumentType(float minimum, float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /**
     * Only the two-bound factory exists here, whereas Brigadier also has floatArg() and
     * floatArg(min).
     */
    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        float value = reader.readFloat();
        if (value < minimum || value > maximum) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Float must not be " + (value < minimum ? "less than " + minimum : "more than " + maximum) + ", found " + value, reader);
        }
        return value;
    }
}
