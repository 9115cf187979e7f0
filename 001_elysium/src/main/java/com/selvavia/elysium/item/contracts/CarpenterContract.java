/*
 * Implements a contract item that a claim owner uses in stages. Using it inside a claim the player
 * owns binds the owner's UUID, and using it on a player of the carpenter origin binds that player.
 * Using it again starts a timed contract that trusts the carpenter on each claim the owner has in
 * that world, and later uses resolve the contract after a confirmation. All state lives in the
 * stack's NBT under the keys claimOwner, carpenter, active (the expiry world time) and sure (the
 * confirmation time in milliseconds), and each stage checks which keys exist to decide what to do.
 * The tooltip and glint read the same keys, and the saved claim data records the carpenter
 * alongside the claim's own trust list.
 */
package com.selvavia.elysium.item.contracts;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.registry.ItemRegistry;
import com.selvavia.elysium.util.ClaimSaverAndLoader;
import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.PlayerClaimData;
import com.selvavia.elysium.util.origin_utils.OriginClass;
import com.jamieswhiteshirt.rtree3i.Entry;

import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;
import draylar.goml.api.ClaimUtils;

import java.sql.Timestamp;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class CarpenterContract extends class_1792 {

    public CarpenterContract(final class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Acts only on the server, for the main hand, and once the server reference is set; every
     * other case falls through to the default item behaviour.
     */
    @Override
    public class_1271<class_1799> method_7836(final class_1937 world, final class_1657 user, final class_1268 hand) {

        if (!world.field_9236 && hand == class_1268.field_5808 && Const.server != null) {

            final class_1799 stack = user.method_6047();
            class_2487 nbtCompund = stack.method_7969();
            // if the item has no NBT, add one
            if (nbtCompund == null) {
                nbtCompund = new class_2487();
            }

            // First stage: the first claim at the player's position that lists the player among
            // its owners decides the binding, so claims where the player is only trusted don't
            // count.
            if (!nbtCompund.method_10545("claimOwner")) {
                for (
                        final Entry<ClaimBox, Claim> claimBoxClaimEntry
                        : ClaimUtils.getClaimsAt(world, user.method_24515()).collect(Collectors.toSet())
                ) {
                    if (claimBoxClaimEntry.getValue().getOwners().contains(user.method_5667())) {
                        nbtCompund.method_25927("claimOwner", user.method_5667());
                        stack.method_7980(nbtCompund);
                        user.method_43496(
                                class_2561.method_43470("[Carpenter Contract] Claim successfully bound to this contract")
                        );
                        return new class_1271<>(class_1269.field_5812, stack);
                    }
                }
                user.method_43496(
                        class_2561.method_43470("[Carpenter Contract] Not in a valid claim")
                );
                // Outside any owned claim the use fails, and a fresh, unbound contract stack is
                // returned in place of the held one.
                return new class_1271<>(
                        class_1269.field_5814,
                        new class_1799(ItemRegistry.ITEMS.get("carpenter_contract"))
                );
            } else if (nbtCompund.method_10545("carpenter") && user.method_5667().equals(nbtCompund.method_25926("claimOwner"))) {
                if (!nbtCompund.method_10545("active")) {
                    // Starting needs the owner's saved claim record; with none, or with the claims
                    // confiscated, nothing changes and the stack stays as it is.
                    PlayerClaimData playerClaimData = ClaimSaverAndLoader.getData(nbtCompund.method_25926("claimOwner"));
                    if (playerClaimData == null) {
                        return super.method_7836(world, user, hand);
                    }
                    Elysium.LOGGER.info(String.valueOf(!playerClaimData.isConfiscated()));
                    if (playerClaimData.isConfiscated()) {
                        return super.method_7836(world, user, hand);
                    }
                    // A carpenter already recorded in the owner's data is not bound twice; the
                    // stack comes back without the active key.
                    if (playerClaimData.getCarpenters().containsKey(nbtCompund.method_25926("carpenter"))) {
                        user.method_43496(
                                class_2561.method_43470("[Carpenter Contract] Carpenter already bound")
                        );
                        return new class_1271<>(class_1269.field_5812, user.method_6047());
                    }

                    // Each claim the owner has in this world gets the carpenter added to the saved
                    // data with the expiry, and is trusted on the claim itself.
                    for (final Entry<ClaimBox, Claim> claimEntry : ClaimUtils.getClaimsOwnedBy(world, nbtCompund.method_25926("claimOwner")).collect(Collectors.toSet())) {
                        // The expiry is the current world time plus the configured days in ticks
                        // at 20 per second, 1,728,000 ticks a day; with 3 days at time 1,000 that
                        // gives 5,185,000. The long literals keep the product from overflowing
                        // int.
                        ClaimSaverAndLoader.addCarpenter(claimEntry.getValue().getOrigin(), nbtCompund.method_25926("carpenter"), world.method_8510() + Config.getData().claims.carpenterContractDays * 24L * 60L * 60L * 20L);
                        claimEntry.getValue().trust(nbtCompund.method_25926("carpenter"));
                    }

                    user.method_43496(
                            class_2561.method_43470("[Carpenter Contract] Contract started")
                    );
                    Elysium.LOGGER.info("Contract started {}", user.method_5820());

                    // The same expiry goes into the stack; its presence marks the contract as
                    // started and sends later uses to the resolve branch.
                    nbtCompund.method_10544("active", world.method_8510() + Config.getData().claims.carpenterContractDays * 24L * 60L * 60L * 20L);

                    // set the carpenter contract to the carpenter's inventory
                    final class_3222 carpenter = Const.server.method_3760().method_14602(nbtCompund.method_25926("carpenter"));
                    // Only when the carpenter is online is the compound written back and the stack
                    // offered to their inventory; the owner's result still returns this same
                    // stack.
                    if (carpenter != null) {
                        stack.method_7980(nbtCompund);
                        carpenter.method_31548().method_7398(stack);
                    }
                    return new class_1271<>(class_1269.field_5812, stack);
                } else {
                    // Resolving takes two uses: the first stores the wall-clock time in
                    // milliseconds as a string under sure, and the second must come within 30
                    // seconds of it.
                    if (!nbtCompund.method_10545("sure")) {
                        // The confirmation is armed only while world time is before the stored
                        // expiry; once the expiry has passed, the stack is removed from the hand
                        // and the use passes.
                        if (world.method_8510() < nbtCompund.method_10537("active")) {
                            nbtCompund.method_10582("sure", String.valueOf(new Timestamp(System.currentTimeMillis()).getTime()));
                            user.method_43496(
                                    class_2561.method_43470("[Carpenter Contract] Do you want to resolve this contract? Use again to CONFIRM")
                            );
                            stack.method_7980(nbtCompund);
                            return new class_1271<>(class_1269.field_5812, stack);
                        }
                        // The time has passed: reading the owner's record lets the carpenter go.
                        ClaimSaverAndLoader.getData(nbtCompund.method_25926("claimOwner"));
                        user.method_43496(
                                class_2561.method_43470("[Carpenter Contract] Contract already resolved")
                        );
                        user.method_6122(class_1268.field_5808, class_1799.field_8037);
                        return new class_1271<>(class_1269.field_5811, class_1799.field_8037);
                    }

                    // Elapsed milliseconds since the first use; parsing expects sure to hold the
                    // digits written by the arming step.
                    final long diff = new Timestamp(System.currentTimeMillis()).getTime() - Long.parseLong(nbtCompund.method_10558("sure"));

                    // confirmation is only accepted within 30 seconds
                    if (diff/1000 < 30) {
                        // Confirmation removes the carpenter from the saved data and from the
                        // trust list of each claim the owner has in this world, then empties the
                        // main hand, so the contract is used up.
                        for (final Entry<ClaimBox, Claim> claimEntry : ClaimUtils.getClaimsOwnedBy(world, nbtCompund.method_25926("claimOwner")).collect(Collectors.toSet())) {
                            ClaimSaverAndLoader.removeCarpenter(claimEntry.getValue().getOrigin(), nbtCompund.method_25926("carpenter"));
                            claimEntry.getValue().untrust(nbtCompund.method_25926("carpenter"));
                        }
                        user.method_6122(class_1268.field_5808, class_1799.field_8037);
                        user.method_43496(
                                class_2561.method_43470("[Carpenter Contract] Contract resolved")
                        );
                        return new class_1271<>(class_1269.field_5811, class_1799.field_8037);
                    }
                    // Too late to confirm: this use asks again, as the first one did.
                    nbtCompund.method_10551("sure");
                    return method_7836(world, user, hand);
                }
            }
            return super.method_7836(world, user, hand);
        }
        return super.method_7836(world, user, hand);
    }

    /**
     * Binding the carpenter happens on the server, for the main hand, on a player target, and only
     * for a stack that already has NBT; every refusal sends a message and falls through to the
     * default result.
     */
    @Override
    public class_1269 method_7847(final class_1799 stack, final class_1657 user, final class_1309 entity, final class_1268 hand) {
        if (!user.field_6002.method_8608() && entity.method_31747() && hand == class_1268.field_5808 && !(stack.method_7969() == null)) {
            final class_2487 nbtCompound = stack.method_7969();

            // The checks run in order: an active contract, a missing owner, then a user who isn't
            // the bound owner each stop the binding.
            if (nbtCompound.method_10545("active")) {
                user.method_43496(
                        class_2561.method_43470("[Carpenter Contract] A carpenter is already bound to the contract")
                );
            } else if (!nbtCompound.method_10545("claimOwner")) {
                user.method_43496(
                        class_2561.method_43470("[Carpenter Contract] A carpenter is already bound to this contract")
                );
            } else if (!nbtCompound.method_25926("claimOwner").equals(user.method_5667())) {
                user.method_43496(
                        class_2561.method_43470("[Carpenter Contract] You are not the owner of the claim")
                );
            } else {
                // The target must have the carpenter origin; an existing carpenter key is
                // overwritten, so rebinding before activation replaces the carpenter.
                if (OriginClass.CARPENTER.checkIs(entity)) {
                    nbtCompound.method_25927("carpenter", entity.method_5667());
                    user.method_43496(
                            class_2561.method_43470("[Carpenter Contract] Carpenter " + entity.method_5820() + " successfully bound to the contract")
                    );
                    stack.method_7980(nbtCompound);
                    // The updated stack is put back into the main hand and the use succeeds.
                    user.method_6122(class_1268.field_5808, stack);
                    return class_1269.field_5812;
                } else {
                    user.method_43496(
                            class_2561.method_43470("[Carpenter Contract] " + entity.method_5820() + " is not a carpenter")
                    );
                }
            }
        }

        return super.method_7847(stack, user, entity, hand);
    }

    /**
     * Adds one hint per stage, following the keys in the order owner, carpenter, active.
     */
    @Override
    public void method_7851(final class_1799 stack, @Nullable final class_1937 world, final List<class_2561> tooltip, final class_1836 context) {
        final class_2487 nbtCompound = stack.method_7969();
        if (nbtCompound == null || !nbtCompound.method_10545("claimOwner")) {
            tooltip.add(class_2561.method_43470("Use the item in your claim to bind it").method_27692(class_124.field_1075));
        } else {
            tooltip.add(class_2561.method_43470("Claim bound").method_27692(class_124.field_1054));
            if (!nbtCompound.method_10545("carpenter")) {
                tooltip.add(class_2561.method_43470("Use the item on the carpenter you want to bind").method_27692(class_124.field_1075));
            } else {
                tooltip.add(class_2561.method_43470("Carpenter bound").method_27692(class_124.field_1054));
                if (!nbtCompound.method_10545("active")) {
                    tooltip.add(class_2561.method_43470("Use the item to start the contract").method_27692(class_124.field_1077));
                } else if (world != null && world.method_27983() == class_1937.field_25179) {
                    if (world.method_8510() < nbtCompound.method_10537("active")) {
                        tooltip.add(class_2561.method_43470("The contract has been activated").method_27692(class_124.field_1060));
                        tooltip.add(class_2561.method_43470("Use again the contract to resolve it").method_27692(class_124.field_1061));
                    } else {
                        tooltip.add(class_2561.method_43470("The contract has expired").method_27692(class_124.field_1079));
                    }
                }
            }
        }
        super.method_7851(stack, world, tooltip, context);
    }

    /**
     * The stack glints once an owner is bound.
     */
    @Override
    public boolean method_7886(final class_1799 stack) {
        return stack.method_7969() != null && stack.method_7969().method_10545("claimOwner");
    }
}
