/*
 * Static helpers for operator and admin checks on entities and players. The isOP overloads treat
 * null or a non-class_1657 entity as false and otherwise call method_5687 with 4. isAdmin hands
 * the entity to OriginClass.isAdmin, and isOpOrAdmin returns true if either check passes.
 * isClientPlayerOP runs the same method_5687(4) test on the client's field_1724 and exists only in
 * the client environment.
 */
package com.selvavia.elysium.api;

import com.selvavia.elysium.util.origin_utils.OriginClass;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

public class ElysiumAdmin {
	// helpers to deal with ops w/o having to think *too much*
	public static boolean isAdmin(@Nullable class_1309 entity) {
		return OriginClass.isAdmin(entity);
	}

	public static boolean isOP(@Nullable class_1309 entity) {
		// Casting only after the instanceof test lets the overload accept any class_1309, which
		// then goes to the class_1657 version.
		return entity instanceof class_1657 && ElysiumAdmin.isOP((class_1657) entity);
	}

	public static boolean isOP(@Nullable class_1657 player) {
		return player != null && player.method_5687(4);
	}

	public static boolean isOpOrAdmin(@Nullable class_1657 player) {
		return ElysiumAdmin.isOP(player) || ElysiumAdmin.isAdmin(player);
	}

	@Environment(EnvType.CLIENT)
	public static boolean isClientPlayerOP() {
		class_310 client = class_310.method_1551();
		// A null field_1724 gives false instead of a NullPointerException.
		return client.field_1724 != null && client.field_1724.method_5687(4);
	}
}
