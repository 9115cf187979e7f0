/*
 * A two-step wand that keeps its state in the stack's compound. The first use saves the user's
 * position, dimension and two rotation values. Each later use moves every class_3222 that
 * MobAPI.getTargetAround finds within RANGE to that saved spot. Both steps run only when
 * method_8503 is non-null and field_9236 is false, and both end with a cooldown of 10, during
 * which further uses return early. A block use by a class_3222 with method_5715 true erases the
 * saved keys, and method_7886 is true while POS_KEY exists.
 */
package com.selvavia.elysium.item.utility;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;
import org.branedor.coreutils.entitys.EntityAPI;
import org.branedor.coreutils.entitys.MobAPI;
import org.branedor.coreutils.entitys.MobPredicates;

public class MassTeleportWandItem extends ElysiumItem {
    /**
     * All three keys are written together in method_7836 and removed together in method_7884. So
     * whenever POS_DIM is present, the POS_KEY and POS_ROTATION arrays read below exist too.
     */
    private static final String POS_KEY      = "TpTo";
    private static final String POS_DIM      = "TpDim";
    private static final String POS_ROTATION = "TpRot";
    /**
     * Used both as the search radius for getTargetAround and in the tooltip text, which keeps the
     * two in step.
     */
    private static final int    RANGE        = 10;

    public MassTeleportWandItem() {
        super(
                ElysiumItem.defaultSettings()
                        .method_7894(class_1814.field_8904)
                        .method_7889(1)
        );
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if ( world.method_8503() == null || world.field_9236 )
            return super.method_7836(world, user, hand);

        class_1799 stack = user.method_5998(hand);

        // skip while on cooldown
        if ( user.method_7357().method_7904(stack.method_7909()) )
            return super.method_7836(world, user, hand);

        // we have a saved position
        if ( stack.method_7969() != null && stack.method_7969().method_10545(POS_DIM) ) {
            class_2487 nbt = stack.method_7969();
            int[] pos = nbt.method_10561(POS_KEY);
            int[] rotation = nbt.method_10561(POS_ROTATION);

            user.method_43496(class_2561.method_30163("Teleporting"));
            // teleport everyone in RANGE
            for ( class_3222 player : MobAPI.getTargetAround(user, class_3222.class, MobPredicates.isPlayer(), RANGE, 3) )
                MobAPI.tryTeleportPlayer(player,
                        new class_2960( nbt.method_10558(POS_DIM) ),
                        pos[0],
                        pos[1],
                        pos[2],
                        rotation[0],
                        rotation[1]
                );
        } else { // no position, save it
            // The +1 is added after the int cast, which truncates toward zero rather than
            // flooring. For example, a user at 10.7, 64.0, -3.6 stores 10, 65, -3.
            stack.method_7948().method_10539(
                    POS_KEY,
                    new int[]{
                            (int)user.method_23317(),
                            (int)user.method_23318() + 1,
                            (int)user.method_23321()
                    }
            );
            // The dimension is kept as the string form of EntityAPI.getDim, and the teleport
            // branch rebuilds it with new class_2960.
            stack.method_7948().method_10582(POS_DIM, EntityAPI.getDim(user).toString());
            // field_6241 is truncated into rotation[0] and method_36455 into rotation[1], matching
            // the order in which tryTeleportPlayer receives them.
            stack.method_7948().method_10539(POS_ROTATION, new int[]{(int) user.field_6241, (int) user.method_36455()} );
            user.method_43496(class_2561.method_30163("Position saved") );
        }

        // add cooldown, and return
        user.method_7357().method_7906(stack.method_7909(), 10);
        return super.method_7836(world, user, hand);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // clear the saved position
        if (    context.method_8036() instanceof class_3222 player
                && player.method_5715()
        ) {
            // method_7969 is null when nothing was ever written. In that case the message is
            // skipped, but the cooldown below still applies.
            class_2487 nbt = context.method_8041().method_7969();
            if ( nbt != null ) {
                nbt.method_10551(POS_KEY);
                nbt.method_10551(POS_DIM);
                nbt.method_10551(POS_ROTATION);
                player.method_43496( class_2561.method_30163("Position cleared") );
            }
            // While this cooldown lasts, method_7836 returns early, so a clear cannot be followed
            // at once by a new save.
            player.method_7357().method_7906(context.method_8041().method_7909(), 10);
        }
        return super.method_7884(context);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        tooltip.add(class_2561.method_30163("§5Right-click to save the position, click again to teleport"));
        tooltip.add(class_2561.method_30163("§5Will teleport anyone within: " + RANGE + " blocks"));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // has effect if we have a position
        return stack.method_7969() != null && stack.method_7969().method_10545(POS_KEY);
    }
}
