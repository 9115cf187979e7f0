// Stand-in for the game's ComposterBlock inner inventories (yarn names, looked up by name): full (one stack out), composter (one slot in), dummy (none).
package net.minecraft.block;

import net.minecraft.class_1278;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class ComposterBlock {
    static class FullComposterInventory extends Slots {
        FullComposterInventory(class_2680 state, class_1936 world, class_2338 pos, class_1799 stack) {
            super(1);
            stacks[0] = stack;
        }
    }

    static class ComposterInventory extends Slots {
        ComposterInventory() {
            super(1);
        }
    }

    static class DummyInventory extends Slots {
        DummyInventory() {
            super(0);
        }
    }

    abstract static class Slots implements class_1278 {
        final class_1799[] stacks;

        Slots(int size) {
            stacks = new class_1799[size];
            java.util.Arrays.fill(stacks, class_1799.field_8037);
        }

        public int method_5439() { return stacks.length; }
        public class_1799 method_5438(int slot) { return stacks[slot]; }
        public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
    }
}
