// Stand-in for the game's ComposterBlock (yarn name): a fill LEVEL from 0 to 8, and the inventories a hopper sees on it: full (one
// stack out), composter (one slot in) and dummy (none).
package net.minecraft;

public class class_3962 extends class_2248 {
    public static final class_2758 field_17565 = class_2758.method_11867("level", 0, 8);

    public class_3962(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_17565);
    }

    static class_2680 method_17759(class_2680 state, class_1936 world, class_2338 pos) {
        class_2680 empty = state.method_11657(field_17565, 0);
        world.method_8652(pos, empty, 3);
        return empty;
    }

    static class class_3964 extends class_1277 implements class_1278 {
        public class_3964(class_2680 state, class_1936 world, class_2338 pos, class_1799 outputItem) {
            // No side or item checks here, and taking the stack leaves the level as is; the game
            // lets a hopper take bone meal only from below, which empties it.
            super(1);
            method_5447(0, outputItem);
        }
    }

    static class class_3963 extends class_1277 implements class_1278 {
        public class_3963(class_2680 state, class_1936 world, class_2338 pos) {
            super(1);
        }
    }

    static class class_3925 extends class_1277 implements class_1278 {
        public class_3925() {
            super(0);
        }
    }
}
