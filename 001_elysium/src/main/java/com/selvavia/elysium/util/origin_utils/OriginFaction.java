/*
 * Names the faction layer and turns an entity's faction origin into a readable label.
 */
package com.selvavia.elysium.util.origin_utils;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The "elysium:faction" layer.
 */
public interface OriginFaction {

	@NotNull class_2960 FACTION_ID = new class_2960("elysium:faction");

	/**
	 * @return the faction id without the layer id, "/" turned into spaces, or "none" when unset
	 */
	static @NotNull String getFactionPrintable(@Nullable class_1309 entity) {
		// Example: "elysium:faction/north" loses "elysium:faction" and becomes "/north", then "
		// north", which is trimmed to "north". Every occurrence is replaced, not just the first.
		return Common.getOrNone(Common.getLayerIdOrNull(entity, FACTION_ID)).replace(FACTION_ID.toString(), "")
				.replace("/", " ")
				.trim();
	}
}
