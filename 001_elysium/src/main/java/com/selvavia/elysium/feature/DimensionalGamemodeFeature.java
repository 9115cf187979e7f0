/*
 * Sets a player's game mode on leaving a dimension, by the dimension config rule keyed to the
 * dimension they left.
 */
package com.selvavia.elysium.feature;

import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.config.newcfg.DimensionData;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.minecraft.class_1934;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * A player who leaves a dimension with a rule in the dimension config (onPlayerDeathInDimension)
 * gets that rule's withGamemode, whether they leave by dying there (DeathEvent) or any other way.
 */
public class DimensionalGamemodeFeature {
	public static void register() {
		ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register(DimensionalGamemodeFeature::afterChangeWorld);
	}

	private static void afterChangeWorld(class_3222 player, class_3218 origin, class_3218 destination) {
		// The key is the left dimension's id as a string, such as "minecraft:the_nether"; the
		// destination plays no part.
		DimensionData.DimensionDeathData rule = Config.DIM.config.onPlayerDeathInDimension.get(origin.method_27983().method_29177().toString());
		if (rule == null || rule.withGamemode == null) return;
		// The same names DeathEvent accepts; any other name leaves the game mode unchanged.
		switch (rule.withGamemode) {
			case "survival" -> player.method_7336(class_1934.field_9215);
			case "adventure" -> player.method_7336(class_1934.field_9216);
			case "spectator" -> player.method_7336(class_1934.field_9219);
			case "creative" -> player.method_7336(class_1934.field_9220);
		}
	}
}
