// Stand-in for the game's Inventory (yarn name): numbered stacks.
package net.minecraft;

public interface class_1263 extends class_3829 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    default boolean method_5442() {
        for (int i = 0; i < method_5439(); i++) if (!method_5438(i).method_7960()) return false;
        return true;
    }

    /**
     * Given a body in this stub; the game's Inventory leaves removeStack to each inventory class.
     */
    default class_1799 removeStack(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        class_1799 taken = stack.method_7972();
        taken.setCount(Math.min(amount, stack.method_7947()));
        stack.method_7934(taken.method_7947());
        return taken.method_7960() ? class_1799.field_8037 : taken;
    }

    @Override
    default void clear() {
        for (int i = 0; i < method_5439(); i++) method_5447(i, class_1799.field_8037);
    }

    // A plain inventory of the given size.
    static class_1263 ofSize(int size) {
        return new class_1715(size, 1);
    }
}
