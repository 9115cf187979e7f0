/*
 * Holds a register hook that has no body, so calling it registers nothing.
 */
package com.selvavia.elysium.registry;

public class RecipeRegistry {
	/** The code reads no recipe type or serializer of its own, so there is nothing to register yet. */
	public static void register() {
	}
}
