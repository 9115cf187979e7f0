/*
 * Decides whether one GetOffMyLawn claim's protection is off because of taxes, by reading each
 * owner's record from ClaimSaverAndLoader.
 */
package com.selvavia.elysium.util;

import draylar.goml.api.Claim;

import java.util.UUID;

import net.minecraft.class_3218;

/**
 * Claim taxes: a claim's protection is suspended while one of its owners has their claims
 * confiscated or is past the deadline their taxes are paid until (ClaimSaverAndLoader.setTime).
 * Admin claims are never suspended.
 */
public class TaxesUtil {
	public static boolean isClaimDisabled(Claim claim, class_3218 world) {
		if (Util.isAdminClaim(claim)) return false;
		for (UUID owner : claim.getOwners()) {
			PlayerClaimData data = ClaimSaverAndLoader.getData(owner);
			// getData syncs the owner's record first. With a deadline of 24000, the claim is off
			// from world time 24000 onward; a deadline of 0 never applies. A single owner that is
			// confiscated or overdue is enough.
			if (data != null && (data.isConfiscated() || data.getTime() > 0 && world.method_8510() >= data.getTime()))
				return true;
		}
		return false;
	}
}
