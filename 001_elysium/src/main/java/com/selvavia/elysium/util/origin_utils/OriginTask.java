/*
 * Names the task layer and turns an entity's task origin into a readable label.
 */
package com.selvavia.elysium.util.origin_utils;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The "elysium:task" layer.
 */
public interface OriginTask {

	@NotNull class_2960 TASK_ID = new class_2960("elysium:task");

	/**
	 * @return the task id without the layer id, "/" turned into spaces, or "none" when unset
	 */
	static @NotNull String getTaskPrintable(@Nullable class_1309 entity) {
		// Example: "elysium:task/smith" becomes "/smith", then " smith", which is trimmed to
		// "smith". An unset layer gives "none".
		return Common.getOrNone(Common.getLayerIdOrNull(entity, TASK_ID)).replace(TASK_ID.toString(), "")
				.replace("/", " ")
				.trim();
	}
}
