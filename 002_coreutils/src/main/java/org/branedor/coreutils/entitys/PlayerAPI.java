/*
 * Two helpers that do nothing when either argument is null. giveItemOrDrop passes the stack to
 * method_7398 on the player's method_31548 result. syncInventory builds a class_2649 from four
 * values of field_7512 and passes it to method_14364.
 */
package org.branedor.coreutils.entitys;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2649;
import net.minecraft.class_3244;

import org.jetbrains.annotations.Nullable;

public class PlayerAPI {


    /**
     * Give item or drop them if no space available
     */
    public static void giveItemOrDrop(@Nullable class_1657 player, @Nullable class_1799 stack) {
        if (player != null && stack != null) {
            player.method_31548().method_7398(stack); // inventory.offerOrDrop
        }
    }


    public static void syncInventory(@Nullable class_3244 networkHandler, @Nullable class_1657 playerEntity) {
        if(networkHandler != null && playerEntity != null) {
            // All four values are read from field_7512 when this runs, so changes made before the
            // call are included in what is sent.
            networkHandler.method_14364(
                    new class_2649(
                            playerEntity.field_7512.field_7763, // syncId
                            playerEntity.field_7512.method_37421(), // revision
                            playerEntity.field_7512.method_7602(), // stacks
                            playerEntity.field_7512.method_34255() // cursorStack
                    )
            );
        }
    }
}
