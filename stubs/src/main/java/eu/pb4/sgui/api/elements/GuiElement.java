// Stand-in for sgui's GuiElement: a slot's stack (its click callback runs only on a real client's click).
package eu.pb4.sgui.api.elements;

import net.minecraft.class_1799;

public class GuiElement implements GuiElementInterface {
    private final class_1799 stack;

    /**
     * The callback is dropped in this stub, unlike sgui, which keeps it and runs it on a click.
     */
    public GuiElement(class_1799 stack, ClickCallback callback) {
        this.stack = stack;
    }

    @Override
    public class_1799 getItemStack() {
        return stack;
    }
}
