/*
 * A wand that stores one block position under NBT_KEY and sends mobs toward it. A block use with
 * field_9236 false saves the clicked position raised by one on y. An entity use reads that array
 * and passes it to the mob's method_5942().method_6337 at speed 1.0, or reports an error if
 * nothing is saved. Both uses apply a cooldown of 5, and method_7886 is true while the key exists.
 */
package com.selvavia.elysium.item.utility;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class MoveWandItem extends ElysiumItem {
    private static final String NBT_KEY = "MoveTo";

    public MoveWandItem() {
        super(
                ElysiumItem.defaultSettings()
                        .method_7894(class_1814.field_8904)
                        .method_7889(1)
        );
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        if ( context.method_8045().field_9236 )
            return super.method_7884(context);
        class_2338 pos = context.method_8037();
        // Writing goes through method_7948, whereas every reader null-checks method_7969 first.
        // Clicking the block at 4, 70, -2 stores 4, 71, -2, and each later block use overwrites
        // it.
        context.method_8041().method_7948()
               .method_10539(
                        NBT_KEY,
                        new int[]{ pos.method_10263(), pos.method_10264() + 1, pos.method_10260() }
                );
        // When method_8036 is null, the position is still saved, but no message or cooldown
        // follows.
        if ( context.method_8036() != null ) {
            context.method_8036().method_43496( class_2561.method_30163("Saved position") );
            context.method_8036().method_7357().method_7906( context.method_8041().method_7909(), 5 );
        }
        return super.method_7884(context);
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        if ( user.method_37908().field_9236 )
            return super.method_7847(stack, user, entity, hand);

        class_2487 nbt = stack.method_7969();
        if ( nbt != null && nbt.method_10545(NBT_KEY) ) {
            // Entities that are not class_1314 are passed over silently, yet the cooldown below
            // still applies.
            if ( entity instanceof class_1314 mob ) {
                int[] pos = nbt.method_10561(NBT_KEY);
                mob.method_5942().method_6337(pos[0], pos[1], pos[2], 1.0d);
            }
        } else {
            // A saved position is never consumed by moving a mob, so one save can serve any number
            // of mobs until it is overwritten.
            user.method_43496( class_2561.method_30163("Error: no saved position") );
        }
        user.method_7357().method_7906(stack.method_7909(), 5);

        return super.method_7847(stack, user, entity, hand);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        tooltip.add(class_2561.method_30163("§5Right-click a block to set the target position"));
        tooltip.add(class_2561.method_30163("§5Right-click a mob to send it to the position"));
        tooltip.add(class_2561.method_30163("§7Admin item"));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // has effect if we have a position
        return stack.method_7969() != null && stack.method_7969().method_10545(NBT_KEY);
    }
}
