// Stand-in for the game's PlayerInventory (yarn name): 36 main slots, 4 armor slots, the off hand and the selected hotbar slot.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263, class_1275 {
    public final class_2371<class_1799> field_7547 = class_2371.ofSize(36, class_1799.field_8037);
    public final class_2371<class_1799> armor = class_2371.ofSize(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.ofSize(1, class_1799.field_8037);
    private final List<class_2371<class_1799>> parts = List.of(field_7547, armor, field_7544);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    @Override
    public int method_5439() {
        return 41;
    }

    @Override
    public class_1799 method_5438(int slot) {
        for (class_2371<class_1799> part : parts) {
            if (slot < part.size()) return part.get(slot);
            slot -= part.size();
        }
        return class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        for (class_2371<class_1799> part : parts) {
            if (slot < part.size()) {
                part.set(slot, stack);
                return;
            }
            slot -= part.size();
        }
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43471("container.inventory");
    }

    public class_1799 method_7391() {
        return field_7547.get(field_7545);
    }

    public float method_7370(class_2680 state) {
        return method_7391().getMiningSpeed(state);
    }

    // Merges into matching stacks, then fills empty main slots; what is left is dropped at the player's feet.
    public void method_7398(class_1799 stack) {
        // Merges in main-slot order from slot 0; the game's offerOrDrop tries the selected hotbar
        // slot and the off hand first.
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            class_1799 slot = field_7547.get(i);
            if (!slot.method_7960() && class_1799.canCombine(slot, stack)) {
                int moved = Math.min(stack.method_7947(), slot.getMaxCount() - slot.method_7947());
                slot.setCount(slot.method_7947() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                // The whole remainder goes into the first empty slot, even past its max count,
                // while the game fills a slot only up to that limit.
                field_7547.set(i, stack.method_7972());
                stack.setCount(0);
            }
        }
        if (!stack.method_7960() && field_7546.field_6002 != null) {
            class_1542 drop = new class_1542(field_7546.field_6002, field_7546.method_23317(), field_7546.method_23318(), field_7546.method_23321(), stack.method_7972());
            field_7546.field_6002.method_8649(drop);
            stack.setCount(0);
        }
    }
}
