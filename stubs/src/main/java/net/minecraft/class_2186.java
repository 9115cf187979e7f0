// Stand-in for the game's EntityArgumentType (yarn name): a player name or @s/@p/@a, resolved among the online players.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class class_2186 implements ArgumentType<class_2186.Selector> {
    private final boolean single;

    private class_2186(boolean single) {
        this.single = single;
    }

    public record Selector(String text, boolean single) {
        List<class_3222> resolve(class_2168 source) throws CommandSyntaxException {
            List<class_3222> all = source.method_9211().method_3760().method_14571();
            // Only @s, @a, @p and player names (ignoring case) are understood; @r, @e, bracketed
            // selector arguments and UUIDs, which the game accepts, go to the name lookup and
            // fail.
            List<class_3222> found = switch (text) {
                case "@s" -> source.method_44023() == null ? List.of() : List.of(source.method_44023());
                case "@a" -> all;
                // With no source entity every player ties at distance 0, so @p takes the first
                // player in the list, while the game measures from the source's position.
                case "@p" -> all.stream().filter(p -> p.field_6002 == source.getWorld())
                        .min(Comparator.comparingDouble(p -> source.getEntity() == null ? 0 : p.method_5739(source.getEntity()))).map(List::of).orElse(List.of());
                default -> all.stream().filter(p -> p.method_5820().equalsIgnoreCase(text)).toList();
            };
            if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
            return found;
        }
    }

    public static class_2186 method_9305() {
        return new class_2186(true);
    }

    public static class_2186 method_9308() {
        return new class_2186(false);
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        String text = reader.getString().substring(start, reader.getCursor());
        if (single && text.equals("@a")) throw new CommandSyntaxException("Only one player is allowed, but the provided selector allows more than one", reader);
        return new Selector(text, single);
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, Selector.class).resolve(context.getSource()).get(0);
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, Selector.class).resolve(context.getSource());
    }
}
