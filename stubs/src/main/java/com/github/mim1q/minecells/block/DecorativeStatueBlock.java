// Stand-in for Mine Cells' DecorativeStatueBlock: a block whose state has a rotation (0 to 15).
package com.github.mim1q.minecells.block;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

public class DecorativeStatueBlock extends class_2248 {
    public static final class_2758 ROTATION = class_2758.method_11867("rotation", 0, 15);

    public DecorativeStatueBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ROTATION);
    }
}
