/*
 * Formats an entity's three integer coordinates and the text of its world's method_27983
 * identifier, or a fixed placeholder for null.
 */
package com.selvavia.elysium.api;

import net.minecraft.class_1297;

public class ElysiumEntity {
	public static String getPosAsString(class_1297 entity) {
		// Null input returns "[null] in [null]" without touching the entity.
		return entity == null
				? "[null] in [null]"
				: String.format(
						"[%d %d %d] in [%s]",
						entity.method_31477(),
						entity.method_31478(),
						entity.method_31479(),
						entity.method_37908().method_27983().method_29177().toString()
				);
	}
}
