// Stand-in for sgui's SimpleGui: a chest-like server GUI for one player keeping its slots, title and flags; opening it is
// logged to the player ("screen opened: <title>"), and click() runs a slot's callback as a player's click would.
package eu.pb4.sgui.api.gui;

import eu.pb4.sgui.api.ClickType;
import eu.pb4.sgui.api.elements.GuiElement;
import eu.pb4.sgui.api.elements.GuiElementInterface;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3917;

public class SimpleGui {
    private final class_3222 player;
    private final GuiElementInterface[] slots;
    private class_2561 title = class_2561.method_43470("");
    private boolean lockPlayerInventory;
    private boolean autoUpdate = true;
    private boolean open;

    public SimpleGui(class_3917<?> type, class_3222 player, boolean manipulatePlayerSlots) {
        this.player = player;
        this.slots = new GuiElementInterface[type.slots + (manipulatePlayerSlots ? 36 : 0)];
    }

    public void setSlot(int index, class_1799 stack) {
        setSlot(index, stack, GuiElementInterface.EMPTY_CALLBACK);
    }

    public void setSlot(int index, class_1799 stack, GuiElementInterface.ClickCallback callback) {
        slots[index] = new GuiElement(stack, callback);
    }

    public GuiElementInterface getSlot(int index) {
        return slots[index];
    }

    public class_2561 getTitle() {
        return title;
    }

    public void setTitle(class_2561 title) {
        this.title = title;
    }

    public boolean getLockPlayerInventory() {
        return lockPlayerInventory;
    }

    public void setLockPlayerInventory(boolean lock) {
        this.lockPlayerInventory = lock;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public boolean open() {
        open = true;
        player.received.add("screen opened: " + title.getString());
        return true;
    }

    public boolean isOpen() {
        return open;
    }

    public void close() {
        open = false;
    }

    /** A player's click on slot index while open; false if closed or the slot is empty. */
    public boolean click(int index, ClickType type, class_1713 action) {
        if (!open || slots[index] == null) return false;
        slots[index].getGuiCallback().click(index, type, action);
        return true;
    }
}
