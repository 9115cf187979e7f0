// Stand-in for the game's Vec3ArgumentType (yarn name): three coordinates, each a number or "~"/"~n" relative to the source.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2277 implements ArgumentType<class_2267> {
    public static class_2277 method_9737() {
        return new class_2277();
    }

    @Override
    public class_2267 parse(StringReader reader) throws CommandSyntaxException {
        double[] values = new double[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') throw new CommandSyntaxException("Incomplete (expected 3 coordinates)", reader);
                reader.skip();
            }
            // Only absolute and ~ coordinates are read; the game also accepts ^ local coordinates,
            // which fail to parse here.
            relative[i] = reader.canRead() && reader.peek() == '~';
            if (relative[i]) reader.skip();
            values[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0;
        }
        return source -> {
            class_243 origin = source.getEntity() != null ? source.getEntity().method_19538() : class_243.method_24953(source.getWorld().method_43126());
            double[] at = {origin.field_1352, origin.field_1351, origin.field_1350};
            return new class_2338(values[0] + (relative[0] ? at[0] : 0), values[1] + (relative[1] ? at[1] : 0), values[2] + (relative[2] ? at[2] : 0));
        };
    }

    public static class_2267 method_9734(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2267.class);
    }
}
