/*
 * A paxel-based item whose block use replaces the clicked position. It first passes method_8321
 * for that pos to class_3829.method_16825, then sets the pos to the default state of
 * class_2246.field_10124, and finally defers to the parent's method_7884. method_7865 returns 999
 * for every stack and state, and the tooltip puts the tip line ahead of the parent's lines.
 */
package com.selvavia.elysium.item.utility;

import com.selvavia.elysium.item.tools.PaxelToolItem;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3829;

import org.jetbrains.annotations.Nullable;

public class AdminPuxel extends PaxelToolItem {
    @SuppressWarnings("NotNullFieldNotInitialized")
    private static final class_2561 tip = class_2561.method_30163("§6Right-click to replace a block with air");

    public AdminPuxel() {
        super(
                1,
                20f,
                class_1834.field_22033,
                ElysiumItem.defaultSettings()
                           .method_7895(-10000)
                           .method_7894(class_1814.field_8904)
        );
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();

        // The lookup has to come before the write below, because the write replaces whatever
        // stands at pos. There is no check on field_9236 here, so both steps run on whichever
        // world the context carries.
        class_3829.method_16825(world.method_8321(pos));
        world.method_8501(pos, class_2246.field_10124.method_9564());

        return super.method_7884(context);
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        return 999f;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(tip);
        super.method_7851(stack, world, tooltip, context);
    }
}
