/*
 * A single-stack item built directly on class_1792 whose method_7865 returns 16 for every stack
 * and state. Its tooltip adds the warning tip and an admin line ahead of the parent's lines.
 */
package com.selvavia.elysium.item.utility;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

public class ClaimWand extends class_1792 {
    @SuppressWarnings("NotNullFieldNotInitialized")
    private static final class_2561 tip = class_2561.method_30163("§6Can break claim anchors bypassing checks, §4use with caution");

    public ClaimWand() {
        // It reuses ElysiumItem.defaultSettings without extending ElysiumItem, so it starts from
        // the same ItemRegistry.ELYSIUM_GROUP settings as the other items.
        super(
            ElysiumItem.defaultSettings()
                    .method_7894(class_1814.field_8904)
                    .method_7889(1)
        );
    }

    public float method_7865(class_1799 stack, class_2680 state) {
        return 16.0F;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(tip);
        tooltip.add(class_2561.method_30163("§7Admin item"));
        super.method_7851(stack, world, tooltip, context);
    }

}
