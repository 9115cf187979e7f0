// Stand-in for the game's LecternBlock (yarn name): holds a book (HAS_BOOK) and opens it on use (logged to the player as
// "screen opened: lectern").
package net.minecraft;

public class class_3715 extends class_2248 {
    public static final class_2746 field_17366 = class_2746.of("has_book");

    public class_3715(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_17366);
    }

    public static boolean method_17472(class_1657 player, class_1937 world, class_2338 pos, class_2680 state, class_1799 stack) {
        if (state.method_11654(field_17366)) return false;
        method_17475(player, world, pos, state, stack);
        return true;
    }

    protected static void method_17475(class_1657 player, class_1937 world, class_2338 pos, class_2680 state, class_1799 stack) {
        // The game also puts the book in the lectern's block entity, plays a sound and takes one
        // from the stack; only HAS_BOOK changes here.
        world.method_8501(pos, state.method_11657(field_17366, true));
    }

    protected void method_17470(class_1937 world, class_2338 pos, class_1657 player) {
        if (player instanceof class_3222 opener) opener.received.add("screen opened: lectern");
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (state.method_11654(field_17366)) {
            if (!world.field_9236) method_17470(world, pos, player);
            return class_1269.method_29236(world.field_9236);
        }
        return class_1269.field_5811;
    }
}
