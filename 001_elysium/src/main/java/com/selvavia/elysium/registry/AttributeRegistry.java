/*
 * Each attribute is made through create(), which both builds it and records it by path. register()
 * later replays that record into the attribute registry.
 */
package com.selvavia.elysium.registry;

import com.selvavia.elysium.util.Const;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1320;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

/**
 * The elysium attributes. They exist from class load (status effects and the player attribute
 * builder read them before register()); register() puts them in the attribute registry under the
 * ids the gems use.
 */
public class AttributeRegistry {
	/**
	 * Insertion ordered, so registration follows the field order below.
	 */
	private static final Map<String, class_1320> ATTRIBUTES = new LinkedHashMap<>();

	/**
	 * The second argument is the fallback value. Both critical damage attributes start at 0.5 and
	 * the rest at 0.
	 */
	public static final class_1320 SPELL_MALUS = create("spell_malus", 0.0);
	public static final class_1320 MAGIC_RESIST = create("magic_resist", 0.0);
	public static final class_1320 GENERIC_CRITICAL_DAMAGE = create("generic.critical_damage", 0.5);
	public static final class_1320 GENERIC_CRITICAL_CHANCE = create("generic.critical_chance", 0.0);
	public static final class_1320 RANGED_CRITICAL_CHANCE = create("ranged_critical_chance", 0.0);
	public static final class_1320 RANGED_CRITICAL_DAMAGE = create("ranged_critical_damage", 0.5);
	public static final class_1320 KNOCKBACK_PUNCH = create("knockback_punch", 0.0);
	public static final class_1320 QUICK_CHARGE = create("quick_charge", 0.0);
	public static final class_1320 DIG_SPEED = create("dig_speed", 0.0);
	public static final class_1320 GENERIC_DURABILITY = create("generic.durability", 0.0);

	private static class_1320 create(String path, double fallback) {
		// The translation key joins "attribute.name", Const.ID and the path, so path dig_speed
		// gives a key ending in ".dig_speed".
		class_1320 attribute = new class_1320("attribute.name." + Const.ID + "." + path, fallback);
		ATTRIBUTES.put(path, attribute);
		return attribute;
	}

	public static void register() {
		// The id is Const.ID with the path unchanged, dots kept, as in generic.durability.
		ATTRIBUTES.forEach((path, attribute) -> class_2378.method_10230(class_2378.field_23781, new class_2960(Const.ID, path), attribute));
	}
}
