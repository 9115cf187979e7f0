/*
 * Holds the per-gem tier values for gems.json, seeded with five tiers for each of twenty gems.
 * Const.attributesGems reads the lists by key and tier, so the keys must stay as they are. A
 * change shows only on a hard reload.
 */
package com.selvavia.elysium.config.newcfg;

import com.selvavia.elysium.config.registry.Comment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

@Comment(
	" gems maps each gem to its value by tier: the first value is tier 1, the second tier 2, ...\n" +
	" chance, speed, charge, knockback and resist gems are fractions (0.05 = 5%), durability gems add uses\n" +
	" a change is applied on the next data-pack reload (/reload)\n"
)
public class GemsConfig {
	/**
	 * Keys are the ones Const.attributesGems reads; each list needs a value for every tier in use.
	 */
	public @NotNull LinkedHashMap<String, ArrayList<Double>> gems = defaults();

	/**
	 * A LinkedHashMap keeps the entries in this order when the file is written. Tier n sits at
	 * index n-1: melee_damage tier 3 is 3.0, and reach tier 5 is 1.25.
	 */
	private static LinkedHashMap<String, ArrayList<Double>> defaults() {
		LinkedHashMap<String, ArrayList<Double>> map = new LinkedHashMap<>();
		map.put("melee_damage", tiers(1, 2, 3, 4, 5));
		map.put("attack_speed", tiers(0.05, 0.1, 0.15, 0.2, 0.25));
		map.put("melee_critical_chance", tiers(0.02, 0.04, 0.06, 0.08, 0.1));
		// Durability gems add uses, so tier 2 adds 200 rather than a fraction.
		map.put("melee_durability", tiers(100, 200, 300, 400, 500));
		map.put("spell_power", tiers(1, 2, 3, 4, 5));
		map.put("haste", tiers(0.02, 0.04, 0.06, 0.08, 0.1));
		map.put("magic_critical_chance", tiers(1, 2, 3, 4, 5));
		map.put("magic_durability", tiers(100, 200, 300, 400, 500));
		map.put("ranged_damage", tiers(0.5, 1, 1.5, 2, 2.5));
		map.put("quick_charge", tiers(0.05, 0.1, 0.15, 0.2, 0.25));
		map.put("ranged_critical_chance", tiers(0.02, 0.04, 0.06, 0.08, 0.1));
		map.put("ranged_knockback", tiers(0.1, 0.2, 0.3, 0.4, 0.5));
		map.put("ranged_durability", tiers(100, 200, 300, 400, 500));
		map.put("magic_resist", tiers(0.02, 0.04, 0.06, 0.08, 0.1));
		map.put("movement_speed", tiers(0.01, 0.02, 0.03, 0.04, 0.05));
		map.put("armor", tiers(0.5, 1, 1.5, 2, 2.5));
		map.put("armor_durability", tiers(100, 200, 300, 400, 500));
		map.put("dig_speed", tiers(0.05, 0.1, 0.15, 0.2, 0.25));
		map.put("reach", tiers(0.25, 0.5, 0.75, 1, 1.25));
		map.put("tool_durability", tiers(100, 200, 300, 400, 500));
		return map;
	}

	/**
	 * Copies each value into a list sized to fit; whole numbers such as 1 arrive as 1.0, since the
	 * parameters are doubles.
	 */
	private static ArrayList<Double> tiers(double... values) {
		ArrayList<Double> list = new ArrayList<>(values.length);
		for (double value : values) list.add(value);
		return list;
	}
}
