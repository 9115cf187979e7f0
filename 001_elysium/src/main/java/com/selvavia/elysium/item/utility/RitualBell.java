/*
 * A bell item whose use plays SoundRegistry.BELL_SOUND at the user's position and applies a
 * cooldown of 20 to this item. It then calls method_6104 for the hand and, only when the world is
 * a class_3218, spawns class_2398.field_11215 particles. Its tooltip adds one lore line after the
 * parent's lines.
 */
package com.selvavia.elysium.item.utility;

import com.selvavia.elysium.registry.SoundRegistry;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class RitualBell extends ElysiumItem {

    public RitualBell() {
        super(
                ElysiumItem.defaultSettings()
                        .method_7894(class_1814.field_8904)
                        .method_7889(1)
        );

    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // There is no check on field_9236, so this runs on whichever world the call comes from.
        // The pitch is 0.4 / (r * 0.4 + 0.8), with r taken from method_43057: r = 0.5 gives 0.4,
        // and r = 0 gives 0.5.
        world.method_43128(
                null,
                user.method_23317(),
                user.method_23318(),
                user.method_23321(),
                SoundRegistry.BELL_SOUND,
                class_3419.field_15254,
                0.5f,
                0.4f / (world.method_8409().method_43057() * 0.4f + 0.8f)
        );
        // The cooldown is keyed on this item rather than on the stack's item, which refer to the
        // same item when a RitualBell stack is used.
        user.method_7357().method_7906(this, 20);
        user.method_6104(hand);
        // The particles start 0.1 above the user's method_23318 value. The count of 20 and the
        // remaining numbers are passed to method_14199 as they stand.
        if ( world instanceof class_3218 serverWorld )
            serverWorld.method_14199(
                    class_2398.field_11215,
                    user.method_23317(),
                    user.method_23318() + 0.1D,
                    user.method_23321(),
                    20,
                    0.03D,
                    0.3D,
                    0.03D,
                    0.5D
            );
        return super.method_7836(world, user, hand);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        tooltip.add(class_2561.method_30163("§5A magical bell that rings with a mysterious echo"));
    }
}
