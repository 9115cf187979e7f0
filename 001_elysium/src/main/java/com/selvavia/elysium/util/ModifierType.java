/*
 * Lists the modifier kinds. method_15434 gives the lowercase name, so ARMOR serializes as "armor".
 */
package com.selvavia.elysium.util;

import java.util.Locale;

import net.minecraft.class_3542;

/**
 * What a gem or a ranked item modifies; the lowercase name is the word used in tag paths.
 */
public enum ModifierType implements class_3542 {
	NONE, MELEE, RANGED, MAGE, ARMOR, TOOLS;

	@Override
	public String method_15434() {
		return name().toLowerCase(Locale.ROOT);
	}
}
