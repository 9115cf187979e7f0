/*
 * Holds the mob tuning for mobs.json.
 */
package com.selvavia.elysium.config.newcfg;

import com.selvavia.elysium.config.registry.Comment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Comment(" mutant_skeleton.damage is the damage a mutant skeleton hit deals to a player\n")
public class MobsConfig {
	/**
	 * Map.of is copied into a LinkedHashMap so the map can be edited; 6.0 is the default hit
	 * damage.
	 */
	public @NotNull Map<String, Double> mutant_skeleton = new LinkedHashMap<>(Map.of("damage", 6.0));
}
