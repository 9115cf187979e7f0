// Stand-in for Expanded Delight's JuicerBlockEntity: the juicer's 5 slots (slot 4 is the output).
package com.ianm1647.expandeddelight.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2624;
import net.minecraft.class_2680;

public class JuicerBlockEntity extends class_2624 {
    public JuicerBlockEntity(class_2338 pos, class_2680 state) {
        super(pos, state, 5);
    }
}
