/*
 * Decides whether a player may use a pickaxe or shears, from the player's class id on the class
 * layer, using OriginClass and OriginLevel.
 */
package com.selvavia.elysium.util.origin_utils;

import net.minecraft.class_1657;

import org.jetbrains.annotations.Nullable;

/**
 * Which classes may use which tools. Admins may use every tool; otherwise the tool belongs to one
 * class, and only a class with a level counts (level 0 is "no valid class", see OriginLevel).
 */
public interface CanUseChecks {

	/**
	 * @param elysiumClass the player's class id, as OriginClass.getClassOrNull gives it; null
	 *                     (no class) is refused
	 */
	static boolean canUsePickaxe(class_1657 player, @Nullable String elysiumClass) {
		// Admins pass regardless of level. Anyone else must have the miner class with a level
		// above OriginLevel.LOWEST_LEVEL.
		return OriginClass.isAdmin(elysiumClass)
				|| OriginClass.MINER.checkIs(elysiumClass) && OriginLevel.levelGraterThen(elysiumClass, OriginLevel.LOWEST_LEVEL);
	}

	/**
	 * Looks the class up itself. The two-argument form lets a caller that already holds the id
	 * skip this lookup.
	 */
	static boolean canUsePickaxe(class_1657 player) {
		return canUsePickaxe(player, OriginClass.getClassOrNull(player));
	}

	static boolean canUseShears(class_1657 player) {
		String elysiumClass = OriginClass.getClassOrNull(player);
		return OriginClass.isAdmin(elysiumClass)
				|| OriginClass.FARMER.checkIs(elysiumClass) && OriginLevel.levelGraterThen(elysiumClass, OriginLevel.LOWEST_LEVEL);
	}
}
