/*
 * Overwrites two methods of class_3715 so that, while field_17366 is false on the state, Get Off
 * My Lawn claims at pos decide the outcome. A player passes where no claim covers pos, where a
 * covering claim has them as owner, or where Util.isAdmin accepts them. method_9534 applies this
 * to the hand interaction and method_17472 to placing a book, each repeating the same check.
 */
package com.selvavia.elysium.mixin.blocks;

import com.selvavia.elysium.util.Util;
import com.jamieswhiteshirt.rtree3i.Entry;
import com.jamieswhiteshirt.rtree3i.Selection;

import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;
import draylar.goml.api.ClaimUtils;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3489;
import net.minecraft.class_3715;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_3715.class)
public abstract class LecternBlockMixin {

    @Shadow
    protected abstract void method_17470(class_1937 world, class_2338 pos, class_1657 player);

    @Shadow
    protected static void method_17475(@Nullable class_1657 player, class_1937 world, class_2338 pos, class_2680 state, class_1799 book) {
    }

    @Overwrite
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // While the property is true, only the server calls method_17470, and both sides return
        // method_29236(field_9236).
        if (state.method_11654(class_3715.field_17366)) {
            if (!world.field_9236) {
                this.method_17470(world, pos, player);
            }

            return class_1269.method_29236(world.field_9236);
        } else {
            class_1799 itemStack = player.method_5998(hand);
            // The client returns field_5811 before any claim lookup, so claims are checked only on
            // the server.
            if (world.method_8608()) {
                return class_1269.field_5811;
            } else {
                Selection<Entry<ClaimBox, Claim>> claims = ClaimUtils.getClaimsAt(world, pos);
                boolean check = false;
                // check ends false only when claims exist and none has the player as owner. For
                // example, with two overlapping claims where the player owns one, check is true.
                if (claims.isEmpty()) {
                    check = true;
                } else if (!claims.isEmpty() && !claims.anyMatch((claimBoxClaimEntry) -> {
                    return claimBoxClaimEntry.getValue().isOwner(player.method_5667());
                })) {
                    check = false;
                } else {
                    check = true;
                }

                if (check || Util.isAdmin(player)) {
                    // An allowed player holding a non-empty stack outside tag field_21465 gets
                    // field_21466. Every other case, allowed or not, gets field_5811.
                    return !itemStack.method_7960() && !itemStack.method_31573(class_3489.field_21465) ? class_1269.field_21466 : class_1269.field_5811;
                } else {
                    return class_1269.field_5811;
                }
            }
        }
    }

    @Overwrite
    public static boolean method_17472(@Nullable class_1657 player, class_1937 world, class_2338 pos, class_2680 state, class_1799 book) {
        // Whenever the property is true, the method returns false and nothing else happens.
        if (!state.method_11654(class_3715.field_17366)) {
            // On the client, claims are not checked and method_17475 is not called, but the method
            // still reaches return true.
            if (!world.field_9236) {
                Selection<Entry<ClaimBox, Claim>> claims = ClaimUtils.getClaimsAt(world, pos);
                boolean check = false;
                if (claims.isEmpty()) {
                    check = true;
                } else if (!claims.isEmpty() && !claims.anyMatch((claimBoxClaimEntry) -> {
                    // With no player, a claim refuses the book.
                    return player != null && claimBoxClaimEntry.getValue().isOwner(player.method_5667());
                })) {
                    check = false;
                } else {
                    check = true;
                }

                // Only this branch calls method_17475, so the book is handed over only when the
                // player is allowed.
                if (check || Util.isAdmin(player)) {
                    method_17475(player, world, pos, state, book);
                } else {
                    // check is always false here, so a refused player gets false.
                    return check;
                }
            }

            // This is reached after a successful method_17475 call, or on the client without any
            // call.
            return true;
        } else {
            return false;
        }
    }
}
