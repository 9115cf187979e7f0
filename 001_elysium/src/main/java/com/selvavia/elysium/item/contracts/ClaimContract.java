/*
 * Implements a contract item that gives a player back their claims when they have none active or
 * their claims are confiscated. Using it reads the claim origins saved for the player, finds the
 * matching claims in the world's claim registry, and rebuilds each one as a makeshift anchor owned
 * by the player through changeClaim. changeClaim swaps the anchor block, updates the claim,
 * registers it again and records it in the saved data. When at least one claim is recovered, the
 * confiscated flag is cleared and the item is consumed.
 */
package com.selvavia.elysium.item.contracts;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.util.ClaimSaverAndLoader;
import com.selvavia.elysium.util.Claims;
import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.PlayerClaimData;
import com.jamieswhiteshirt.rtree3i.Entry;
import com.mojang.datafixers.util.Pair;

import draylar.goml.GetOffMyLawn;
import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;
import draylar.goml.api.ClaimUtils;
import draylar.goml.api.event.ClaimEvents;
import draylar.goml.block.ClaimAnchorBlock;
import draylar.goml.block.entity.ClaimAnchorBlockEntity;
import draylar.goml.registry.GOMLBlocks;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

public class ClaimContract extends class_1792 {

    public ClaimContract(final class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Always rendered with a glint, whatever the stack's NBT.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    /**
     * Change a claim with a new anchor
     *
     * @param claim the claim to change
     * @param claimBox the box the claim is registered under
     * @param world the world
     * @param player the player
     * @param tuple the new anchor in a tuple with the block and the item for inventory
     */
    public static void changeClaim(Claim claim, ClaimBox claimBox, class_3218 world, class_1657 player, Pair<ClaimAnchorBlock, class_1792> tuple) {
        // The box of the new anchor's radius, which the resize event gets beside the old one.
        final ClaimBox newBox = ClaimUtils.createClaimBox(claim.getOrigin(), tuple.getFirst().getRadius());
        // delete claim temporary to make 'unclaimed' anchors with NBT
        GetOffMyLawn.CLAIM.get(world).remove(claim);
        // The old block entity is read before the block is replaced, because setting the new
        // anchor's state replaces the block entity at the origin; its data is copied over further
        // down.
        final class_2586 oldBE = world.method_8321(claim.getOrigin());
        world.method_8501(claim.getOrigin(), tuple.getFirst().method_9564());
        // update claim
        claim.internal_setIcon(tuple.getSecond().method_7854());
        claim.internal_setType(tuple.getFirst());
        claim.internal_setClaimBox(newBox);
        // recalculate chunks
        claim.internal_updateChunkCount(world);
        // update world
        claim.internal_setWorld(world.method_27983().method_29177());
        // The player becomes an owner before the claim is added back, so the registry receives the
        // updated claim.
        claim.addOwner(player.method_5667());

        try {
            GetOffMyLawn.CLAIM.get(world).add(claim);

            ClaimSaverAndLoader.addClaim(player.method_5667(), claim.getOrigin());

            class_2586 newBE = world.method_8321(claim.getOrigin());
            // recoup NBT, with the new box
            if (oldBE instanceof ClaimAnchorBlockEntity && newBE instanceof ClaimAnchorBlockEntity) {
                ((ClaimAnchorBlockEntity) newBE).from((ClaimAnchorBlockEntity) oldBE);
                ((ClaimAnchorBlockEntity) newBE).setClaim(claim, newBox);
            }
            // The saved claim timer is set 36,000 ticks ahead, which is 30 minutes at 20 ticks per
            // second.
            ClaimSaverAndLoader.setTime(world.method_8510() + 36000L, world, claim.getOrigin());
            assert Const.server != null;
            final ClaimAnchorBlockEntity claimAnchorBlockEntity = ClaimUtils.getAnchor(Const.server.method_30002(), claim);
            assert claimAnchorBlockEntity != null;
            // The resize event receives the box the claim was registered under and the new box, so
            // listeners see the change from the old radius to the new one.
            ClaimEvents.CLAIM_RESIZED.invoker().onResizeEvent(claim, claimBox, newBox);
            Elysium.LOGGER.warn("{} claimed admin anchor claim at {} ", player.method_5477().getString(), claim.getOrigin().method_23854());
        }
        catch (Exception e) {
            // errors while re-registering the claim are ignored
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {

        // Acts on the server for the main hand only; the cast of world to a server world further
        // down relies on this check.
        if (!world.field_9236 && hand == class_1268.field_5808) {
            // Players without a saved record get the default behaviour.
            final PlayerClaimData claimData = ClaimSaverAndLoader.getData(player.method_5667());
            if (claimData == null) {
                return super.method_7836(world, player, hand);
            }
            final class_1799 stack = player.method_5998(hand);
            // Recovery is refused while the player owns claims that aren't confiscated; a player
            // with no claims, or with confiscated ones, continues.
            if (
                    ClaimSaverAndLoader.getNumberClaims(player.method_5667()) > 0
                    && !claimData.isConfiscated()
            ) {
                player.method_43496(
                        class_2561.method_43470("[Claim Contract] You have an active claim")
                );
                Elysium.LOGGER.info(" Player {} tried to obtain a claim with another active claim", player.method_5477().getString());
                return class_1271.method_22431(stack);
            }

            // The saved claim origins drive the recovery; without any, the use passes and the
            // stack is kept.
            final Claims claims = ClaimSaverAndLoader.getClaims(player.method_5667());
            final Set<class_2338> playerClaims = claims != null ? claims.getClaims() : null;
            if (playerClaims == null || playerClaims.isEmpty()) {
                return class_1271.method_22431(stack);
            }
            // The registry entries are copied into a list first, so the loop walks a fixed
            // snapshot while changeClaim removes and re-adds claims in that same registry.
            final List<Entry<ClaimBox, Claim>> allClaims = GetOffMyLawn.CLAIM.get(world).getClaims().entries().collect(
                    Collectors.toList()
            );
            if (allClaims.isEmpty()) {
                return class_1271.method_22431(stack);
            }

            int recoveredClaims = 0;
            for (final Entry<ClaimBox, Claim> entry : allClaims) {
                Claim claim = entry.getValue();
                // Claims are matched by origin position against the saved set, and all others are
                // left untouched.
                if (!playerClaims.contains(claim.getOrigin())) continue;
                changeClaim(
                        claim, entry.getKey(), (class_3218) world, player, GOMLBlocks.MAKESHIFT_CLAIM_ANCHOR
                );
                recoveredClaims++;
            }

            // If no registered claim matched, the flag stays as it was and the contract is kept.
            if (recoveredClaims == 0) {
                return class_1271.method_22431(stack);
            }

            // With at least one claim rebuilt, the confiscated flag is cleared and the main hand
            // emptied, so one contract recovers all matching claims at once.
            ClaimSaverAndLoader.setConfiscated(player.method_5667(), false);

            player.method_43496(
                    class_2561.method_43470("[Claim Contract] Claim successfully recovered")
            );
            player.method_6122(class_1268.field_5808, class_1799.field_8037);
            return class_1271.method_22428(stack);
        }
        return super.method_7836(world, player, hand);
    }
}
