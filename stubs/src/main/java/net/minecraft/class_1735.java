// Stand-in for the game's Slot (yarn name): one index of an inventory in a screen.
package net.minecraft;

import java.util.Optional;

public class class_1735 {
    public final class_1263 inventory;
    private final int index;
    public final int x, y;
    public int id;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public class_1799 method_7677() {
        return inventory.method_5438(index);
    }

    /**
     * Unlike the game's Slot, this does not call markDirty after setting the stack.
     */
    public void method_7673(class_1799 stack) {
        inventory.method_5447(index, stack);
    }

    public class_1799 method_7671(int amount) {
        return inventory.removeStack(index, amount);
    }

    public boolean method_7674(class_1657 player) {
        return true;
    }

    public boolean method_32754(class_1657 player) {
        return method_7674(player);
    }

    /**
     * Empty here; the game's Slot calls markDirty.
     */
    public void onTakeItem(class_1657 player, class_1799 stack) {
    }

    public Optional<class_1799> method_34264(int min, int max, class_1657 player) {
        if (!method_7674(player) || method_7677().method_7960()) return Optional.empty();
        int amount = Math.min(min, max);
        if (!method_32754(player) && amount < method_7677().method_7947()) return Optional.empty();
        class_1799 taken = method_7671(amount);
        if (!taken.method_7960()) onTakeItem(player, taken);
        return taken.method_7960() ? Optional.empty() : Optional.of(taken);
    }
}
