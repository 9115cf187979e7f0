/*
 * Hands every type in PowerTypeRegistry.ALL to Apoli's own power type registry, keyed by the
 * type's identifier.
 */
package com.selvavia.elysium.registry;

import io.github.apace100.apoli.power.PowerType;

/**
 * Registers Elysium's power types with Apoli, so they are known by id and sent in the power list
 * at login.
 */
public class PowerRegistry {
	public static void register() {
		for (PowerType<?> type : PowerTypeRegistry.ALL)
			io.github.apace100.apoli.power.PowerTypeRegistry.register(type.getIdentifier(), type);
	}
}
