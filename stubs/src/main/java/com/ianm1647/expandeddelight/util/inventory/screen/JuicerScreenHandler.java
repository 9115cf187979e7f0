// Stand-in for Expanded Delight's JuicerScreenHandler: the juicer's screen (shift-click moving is the game's default).
package com.ianm1647.expandeddelight.util.inventory.screen;

import net.minecraft.class_1703;

public class JuicerScreenHandler extends class_1703 {
    public JuicerScreenHandler(int syncId) {
        super(null, syncId);
    }
}
