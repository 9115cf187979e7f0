// Stand-in for the game's ScreenHandler (yarn name): slots, cursor stack, sync id and revision; each handler says who can use it
// (method_7597) and where a shift-clicked slot's stack goes (method_7601).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public int field_7763;
    public final List<class_1735> slots = new ArrayList<>();
    private final class_3917<?> type;
    private class_1799 cursorStack = class_1799.field_8037;
    private int revision;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> getType() {
        // A null type is returned as is; the game's ScreenHandler throws
        // UnsupportedOperationException.
        return type;
    }

    protected class_1735 addSlot(class_1735 slot) {
        slot.id = slots.size();
        slots.add(slot);
        return slot;
    }

    public class_2371<class_1799> method_7602() {
        class_2371<class_1799> stacks = class_2371.of();
        slots.forEach(slot -> stacks.add(slot.method_7677()));
        return stacks;
    }

    public class_1799 method_34255() {
        return cursorStack;
    }

    public int method_37421() {
        return revision;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int index);

    /**
     * Always offers the cursor stack; the game does this only for server players, and drops it
     * when they are dead or disconnected.
     */
    public void method_7595(class_1657 player) {
        if (!cursorStack.method_7960()) {
            player.method_31548().method_7398(cursorStack);
            cursorStack = class_1799.field_8037;
        }
    }
}
