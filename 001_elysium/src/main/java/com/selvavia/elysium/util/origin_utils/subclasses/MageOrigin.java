/*
 * Identifies mages on the class layer and tells their school apart by a segment of the same id;
 * every check reads the player's class again.
 */
package com.selvavia.elysium.util.origin_utils.subclasses;

import com.selvavia.elysium.util.origin_utils.OriginClass;
import com.selvavia.elysium.util.origin_utils.checks.ContainsOriginCheck;

import net.minecraft.class_1657;

import org.jetbrains.annotations.Nullable;

/**
 * The mage class and its schools, named by a path segment of the class id:
 * "elysium:class/mage/fire/2" is a fire mage. A mage whose id names no other school is arcane.
 */
public class MageOrigin extends ContainsOriginCheck {
	public MageOrigin() {
		super(OriginClass.CLASS_ID, "mage");
	}

	public boolean isFire(@Nullable class_1657 player) {
		return isSchool(player, "/fire");
	}

	public boolean isFrost(@Nullable class_1657 player) {
		return isSchool(player, "/frost");
	}

	public boolean isHoly(@Nullable class_1657 player) {
		return isSchool(player, "/holy");
	}

	public boolean isArcane(@Nullable class_1657 player) {
		// Makes four class lookups. Example: "elysium:class/mage/2" is arcane, while
		// "elysium:class/mage/holy/2" is not.
		return checkIs(player) && !isFire(player) && !isFrost(player) && !isHoly(player);
	}

	private boolean isSchool(@Nullable class_1657 player, String school) {
		String id = OriginClass.getClassOrNull(player);
		// checkIs refuses null, so id.contains runs only on an id that contains "mage".
		return checkIs(id) && id.contains(school);
	}
}
