// Stand-in for sgui's SimpleGui: a chest-like server GUI for one player keeping its slots and title; opening it is logged to the
// player ("screen opened: <title>").
package eu.pb4.sgui.api.gui;

import eu.pb4.sgui.api.elements.GuiElement;
import eu.pb4.sgui.api.elements.GuiElementInterface;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3917;

public class SimpleGui {
    private final class_3222 player;
    private final GuiElementInterface[] slots;
    private class_2561 title = class_2561.method_43470("");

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

    public void setTitle(class_2561 title) {
        this.title = title;
    }

    /**
     * Does nothing in this stub, unlike sgui, which blocks clicks in a locked player inventory.
     */
    public void setLockPlayerInventory(boolean lock) {
    }

    public void setAutoUpdate(boolean autoUpdate) {
    }

    public boolean open() {
        player.received.add("screen opened: " + title.getString());
        return true;
    }
}
