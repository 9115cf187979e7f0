/*
 * Declares the firefly particle type and, when initialize runs, registers it in the particle
 * registry under the mod id and the path "firefly".
 */
package com.selvavia.elysium.registry;

import com.selvavia.elysium.util.Const;

import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;

public class ParticleRegistry {
	/** Drawn on the client by FireflyParticle.Factory. */
	public static final class_2400 FIREFLY = new class_2400(false) {};

	public static void initialize() {
		class_2378.method_10230(class_2378.field_11141, new class_2960(Const.ID, "firefly"), FIREFLY);
	}
}
