/*
 * Runs after the ban command's method and, for every banned profile in every world of the source's
 * server, takes away each claim the profile owns that is not at Const.EXPIRED_CLAIMS. Each such
 * claim is recorded for the user as confiscated, stripped of owners and trusted players,
 * re-anchored with the admin claim anchor block and put back in the world's claim store. A
 * placeholder claim at Const.EXPIRED_CLAIMS is added with it, then a CLAIM_RESIZED event fires and
 * a warning is logged.
 */
package com.selvavia.elysium.mixin.other;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.registry.CompRegistry;
import com.selvavia.elysium.util.ClaimSaverAndLoader;
import com.selvavia.elysium.util.Const;
import com.jamieswhiteshirt.rtree3i.Entry;
import com.jamieswhiteshirt.rtree3i.Selection;
import com.mojang.authlib.GameProfile;

import draylar.goml.GetOffMyLawn;
import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;
import draylar.goml.api.ClaimUtils;
import draylar.goml.api.event.ClaimEvents;
import draylar.goml.block.entity.ClaimAnchorBlockEntity;
import draylar.goml.registry.GOMLBlocks;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3016;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces all claims that come under a ban to generic protected claims
 */
@Mixin(class_3016.class)
public class BanCommandMixin {

	/**
	 * TAIL places this before the method's final return, so the bans are already applied and only
	 * claims are handled here.
	 */
	@Inject(method = "ban", at = @At("TAIL"))
	private static void ban(class_2168 source, Collection<GameProfile> targets, @Nullable class_2561 reason, CallbackInfoReturnable<Integer> cir) {
		try {
			assert Const.server != null;
			var comp = CompRegistry.ELYSIUM_LEVEL.get(Const.server.method_27728());
			for (GameProfile user : targets) {
				source.method_9211().method_3738().forEach(serverWorld -> {
					Selection<Entry<ClaimBox, Claim>> claims = ClaimUtils.getClaimsOwnedBy(serverWorld, user.getId());
					claims.forEach(claimBoxClaimEntry -> {
						// The origin test skips the placeholder claims this code creates at
						// Const.EXPIRED_CLAIMS, so they are never confiscated again.
						if (claimBoxClaimEntry.getValue().getOwners().contains(user.getId()) && !claimBoxClaimEntry.getValue().getOrigin().equals(Const.EXPIRED_CLAIMS)) {
							var claimInfo = claimBoxClaimEntry.getValue();
							// The banned player's record keeps the claim, confiscated, so a claim
							// contract can give it back.
							ClaimSaverAndLoader.addClaim(user.getId(), claimInfo.getOrigin());
							ClaimSaverAndLoader.setConfiscated(user.getId(), true);
							// Owners and trusted players are removed while looping over copies,
							// because removing from the live collections during their own
							// iteration would throw ConcurrentModificationException.
							for (UUID player : List.copyOf(claimInfo.getOwners()))
								claimInfo.getOwners().remove(player);
							for (UUID player : List.copyOf(claimInfo.getTrusted()))
								claimInfo.untrust(player);

							var newBox = ClaimUtils.createClaimBox(
									claimBoxClaimEntry.getKey().getOrigin(),
									claimBoxClaimEntry.getKey().getRadius()
							);

							// The old block entity is read before method_8501 replaces the block,
							// since afterwards the position holds the new block's entity; its data
							// is copied across below.
							var oldBE = serverWorld.method_8321(claimBoxClaimEntry.getKey().getOrigin());
							serverWorld.method_8501(
									claimBoxClaimEntry.getKey().getOrigin(),
									GOMLBlocks.ADMIN_CLAIM_ANCHOR.getFirst().method_9564()
							);
							// The placeholder gets the now-empty owner and trusted collections,
							// origin Const.EXPIRED_CLAIMS and a box of radius 1 there.
							var c = new Claim(claimInfo.getOwners(), claimInfo.getTrusted(), Const.EXPIRED_CLAIMS);
							c.internal_setClaimBox(ClaimUtils.createClaimBox(Const.EXPIRED_CLAIMS, 1));

							// The claim leaves the store before its box, type and icon change and
							// is added back afterwards, so the store, keyed by ClaimBox, indexes
							// it under the new box.
							GetOffMyLawn.CLAIM.get(serverWorld).remove(claimBoxClaimEntry.getValue());
							claimInfo.internal_setIcon(GOMLBlocks.ADMIN_CLAIM_ANCHOR.getSecond().method_7854());
							claimInfo.internal_setType(GOMLBlocks.ADMIN_CLAIM_ANCHOR.getFirst());
							claimInfo.internal_setClaimBox(newBox);
							claimInfo.internal_updateChunkCount(serverWorld);
							claimInfo.internal_setWorld(claimBoxClaimEntry.getValue().getWorld());
							GetOffMyLawn.CLAIM.get(serverWorld).add(claimInfo);
							GetOffMyLawn.CLAIM.get(serverWorld).add(c);

							var newBE = serverWorld.method_8321(claimBoxClaimEntry.getKey().getOrigin());
							if (oldBE instanceof ClaimAnchorBlockEntity && newBE instanceof ClaimAnchorBlockEntity) {
								((ClaimAnchorBlockEntity) newBE).from((ClaimAnchorBlockEntity) oldBE);
							}

							ClaimEvents.CLAIM_RESIZED.invoker().onResizeEvent(claimInfo, claimBoxClaimEntry.getKey(), newBox);
							Elysium.LOGGER.warn("Replaced claim anchor at {} (owner: {})", claimBoxClaimEntry.getValue().getOrigin().method_23854(), user.getName());
						}
					});
				});
			}
		} catch (Exception e) {
			// Any exception ends processing of the remaining claims, worlds and targets; the bans
			// already applied stay in place.
			e.printStackTrace();
		}
	}

}
