/*
 * Names the race layer and turns an entity's race origin into a readable label.
 */
package com.selvavia.elysium.util.origin_utils;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The "elysium:race" layer.
 */
public interface OriginRace {

	@NotNull class_2960 RACE_ID = new class_2960("elysium:race");

	/**
	 * @return the race id without the layer id, "/" turned into spaces, or "none" when unset
	 */
	static @NotNull String getRacePrintable(@Nullable class_1309 entity) {
		// Example: "elysium:race/high/elf" becomes "/high/elf", then " high elf", which is trimmed
		// to "high elf". An unset layer gives "none".
		return Common.getOrNone(Common.getLayerIdOrNull(entity, RACE_ID)).replace(RACE_ID.toString(), "")
				.replace("/", " ")
				.trim();
	}
}
