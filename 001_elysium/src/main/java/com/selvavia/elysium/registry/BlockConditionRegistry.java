/*
 * register() has an empty body, so calling it changes nothing.
 */
package com.selvavia.elysium.registry;

/**
 * Elysium's own Apoli block conditions. The code names none, so there is nothing to register.
 */
public class BlockConditionRegistry {
	public static void register() {
	}
}
