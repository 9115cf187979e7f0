// Stand-in for the game's LeveledCauldronBlock (yarn name): a LEVEL from 1 to 3; emptied, the block turns to air here.
package net.minecraft;

public class class_5556 extends class_2248 {
    public static final class_2758 LEVEL = class_2758.method_11867("level", 1, 3);

    public class_5556(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LEVEL);
    }

    public static void method_31650(class_2680 state, class_1937 world, class_2338 pos) {
        int level = state.method_11654(LEVEL) - 1;
        // The game puts an empty cauldron there, not air.
        world.method_8501(pos, level == 0 ? class_2246.field_10124.method_9564() : state.method_11657(LEVEL, level));
    }
}
