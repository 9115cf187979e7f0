/*
 * Holds no state, and its one method has an empty body.
 */
package com.selvavia.elysium.registry;

public class CustomStatRegistry {
	/** The code reads no custom statistic of its own, so there is nothing to register yet. */
	public static void register() {
	}
}
