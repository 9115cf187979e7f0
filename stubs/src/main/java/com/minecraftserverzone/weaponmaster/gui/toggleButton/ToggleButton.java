// Stand-in for Weapon Master's ToggleButton (client): a button with an on/off state that runs its action when pressed.
package com.minecraftserverzone.weaponmaster.gui.toggleButton;

import net.minecraft.class_2561;
import net.minecraft.class_364;

public class ToggleButton implements class_364 {
    public boolean toggle;
    private final PressAction onPress;

    /**
     * Position, size, message and texture offset are ignored here, so it neither draws nor takes
     * clicks.
     */
    public ToggleButton(int x, int y, int width, int height, class_2561 message, PressAction onPress, boolean toggle, int textureOffset) {
        this.onPress = onPress;
        this.toggle = toggle;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public interface PressAction {
        void onPress(ToggleButton button);
    }
}
