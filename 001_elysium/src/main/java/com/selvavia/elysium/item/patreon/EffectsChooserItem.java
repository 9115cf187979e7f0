/*
 * A patron trinket whose stack NBT holds a single index that both the server tick and the use
 * action read. Use advances and writes the index, and the tick turns an index inside the particle
 * map into particles. Indexes past the map are left for the client to draw as wings.
 */
package com.selvavia.elysium.item.patreon;

import com.selvavia.elysium.registry.ParticleRegistry;
import com.selvavia.elysium.util.PatreonEnum;
import com.selvavia.elysium.util.Util;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

/**
 * Patron trinket showing the effect chosen in the stack's int "Effect": a value below
 * effects.size() is the particle effect of that index, spawned around the wearer; a higher one is a
 * wing style, drawn by the client (WingsFeature). Using it in the main hand moves to the next
 * particle effect, then through the wing styles.
 */
public class EffectsChooserItem extends TrinketItem {
	/**
	 * Insertion order is the order the "Effect" index counts in. A new effect must be added at the
	 * end, or saved values would point at different effects.
	 */
	public static final LinkedHashMap<String, class_2394> effects = new LinkedHashMap<>();
	/** How many wing styles follow the effects (ElysiumClient.WINGS). */
	public static final int WING_STYLES = 3;

	static {
		effects.put("fireflies", ParticleRegistry.FIREFLY);
	}

	public EffectsChooserItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/** Worn by patrons of any paid tier. */
	@Override
	public boolean canEquip(class_1799 stack, SlotReference slot, class_1309 entity) {
		// The client does not check the patron tier; the server's answer decides.
		if (entity.field_6002.method_8608()) return super.canEquip(stack, slot, entity);
		// This relies on PatreonEnum's declaration order: VIANDANTE and every constant after it
		// may equip.
		return Util.checkPatreon(entity).ordinal() >= PatreonEnum.VIANDANTE.ordinal();
	}

	/** Every 10 ticks, 3 particles of the chosen effect around the wearer. */
	@Override
	public void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
		if (!(entity.field_6002 instanceof class_3218 world) || entity.field_6012 % 10 != 0 || stack.method_7969() == null) return;
		// A tag without "Effect" reads 0, which is the first effect.
		int effect = stack.method_7969().method_10550("Effect");
		if (effect >= 0 && effect < effects.size())
			world.method_14199(new ArrayList<>(effects.values()).get(effect), entity.method_23317(), entity.method_23318() + 1, entity.method_23321(), 3, 0.4, 0.6, 0.4, 0.0);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (world.method_8608() || hand != class_1268.field_5808) return class_1271.method_22431(stack);
		// Cycles over effects.size() + WING_STYLES values. With one effect that is 0 to 3, so 3
		// wraps to 0, and a new stack, reading 0, moves to 1, the first wing style. floorMod also
		// brings a negative stored value back into range.
		int next = Math.floorMod(stack.method_7948().method_10550("Effect") + 1, effects.size() + WING_STYLES);
		stack.method_7948().method_10569("Effect", next);
		user.method_43496(class_2561.method_43470("Effect: " + (next < effects.size() ? new ArrayList<>(effects.keySet()).get(next) : "wings " + (next - effects.size()))));
		return class_1271.method_22427(stack);
	}
}
