// Stand-in for Farmer's Delight's CookingPotBlockEntity: the pot's 9 slots (slot 8 is the output).
package com.nhoryzon.mc.farmersdelight.entity.block;

import net.minecraft.class_2338;
import net.minecraft.class_2624;
import net.minecraft.class_2680;

public class CookingPotBlockEntity extends class_2624 {
    public CookingPotBlockEntity(class_2338 pos, class_2680 state) {
        super(pos, state, 9);
    }
}
