/*
 * Holds no state, and its one method has an empty body.
 */
package com.selvavia.elysium.registry;

public class GameruleRegistry {
	/** The code reads no game rule of its own, so there is nothing to register yet. */
	public static void register() {
	}
}
