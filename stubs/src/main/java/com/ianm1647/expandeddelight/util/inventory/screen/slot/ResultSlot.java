// Stand-in for Expanded Delight's ResultSlot: the juicer's output slot.
package com.ianm1647.expandeddelight.util.inventory.screen.slot;

import net.minecraft.class_1263;
import net.minecraft.class_1735;

public class ResultSlot extends class_1735 {
    public ResultSlot(class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }
}
