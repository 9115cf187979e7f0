/*
 * Builds Elysium's Apoli power types in code. Each type gets an elysium: id and a factory instance
 * whose apoli: id names the built-in power kind it behaves as. resource and create are the
 * builders. ALL collects the finished types so PowerRegistry can register them in one loop.
 */
package com.selvavia.elysium.registry;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.ResourcePower;
import io.github.apace100.apoli.power.VariableIntPower;
import io.github.apace100.apoli.power.factory.PowerFactory;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

/**
 * The Apoli power types Elysium's code reads; PowerRegistry.register() registers them with Apoli.
 */
public class PowerTypeRegistry {
	/** Shadow invisibility, 0 (visible) to 10 (fully hidden: mobs stop tracking). */
	public static final PowerType<ResourcePower> INVISIBILITY_SHADOW = resource("invisibility_shadow", 0, 10);
	/** Whether the shadow is fading, 0 or 1; a thrown potion resets it to 0. */
	public static final PowerType<ResourcePower> INVISIBILITY_STATE = resource("invisibility_state", 0, 1);
	/** Ticks before invisibility can be used again; a thrown potion sets it to 999. */
	public static final PowerType<ResourcePower> INVISIBILITY_COOLDOWN = resource("invisibility_cooldown", 0, 999);
	/** 0 lets others read the player's status on an empty-handed interaction, 1 hides it. */
	public static final PowerType<VariableIntPower> FADE_SWITCH = create("fade_switch", "variable_int", (type, entity) -> new VariableIntPower(type, entity, 0, 0, 1));
	/** Holders see the name plates of other players. */
	public static final PowerType<Power> NAMETAGS = create("nametags", "simple", Power::new);

	/**
	 * Declared after the fields it lists because static initializers run in order; declared
	 * earlier, ALL would hold nulls.
	 */
	public static final List<PowerType<?>> ALL = List.of(INVISIBILITY_SHADOW, INVISIBILITY_STATE, INVISIBILITY_COOLDOWN, FADE_SWITCH, NAMETAGS);

	/** A resource starting at min. */
	private static PowerType<ResourcePower> resource(String name, int min, int max) {
		// min is passed twice, once as the start value and once as the lower bound, so a fresh
		// INVISIBILITY_COOLDOWN starts at 0 within 0 to 999.
		return create(name, "resource", (type, entity) -> new ResourcePower(type, entity, min, min, max));
	}

	private static <P extends Power> PowerType<P> create(String name, String factory, BiFunction<PowerType<P>, class_1309, P> constructor) {
		// The apoli factory id only names the power kind. The constructor lambda is what builds
		// each entity's power, and createInstance turns the factory into the instance a PowerType
		// is made from.
		return new PowerType<>(new class_2960("elysium", name), new PowerFactory<>(new class_2960("apoli", factory), constructor).createInstance());
	}
}
