// Stand-in for sgui's GuiElementInterface: a GUI slot's stack; the click callback a slot is set with.
package eu.pb4.sgui.api.elements;

import eu.pb4.sgui.api.ClickType;
import net.minecraft.class_1713;
import net.minecraft.class_1799;

public interface GuiElementInterface {
    ClickCallback EMPTY_CALLBACK = (index, type, action) -> {};

    class_1799 getItemStack();

    interface ClickCallback {
        void click(int index, ClickType type, class_1713 action);
    }
}
