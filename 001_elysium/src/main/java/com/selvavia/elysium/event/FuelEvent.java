/*
 * Adds dung_ball to the furnace fuel table once the items exist.
 */
package com.selvavia.elysium.event;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.registry.ItemRegistry;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1792;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Elysium's furnace fuels. Registered once the server has started, when every item exists.
 */
public class FuelEvent {
	/** Dried dung (what a full composter gives) burns half as long as coal: 800 ticks, 4 items. */
	public static final int DUNG_BALL_BURN_TIME = 800;

	/**
	 * @param server unused: the fuel table is global, so callers may pass null
	 */
	public static void register(@Nullable MinecraftServer server) {
		class_1792 dung = ItemRegistry.ITEMS.get("dung_ball");
		// A missing item logs a warning and adds nothing, and startup carries on.
		if (dung == null) {
			Elysium.LOGGER.warn("dung_ball is not registered, so it is not a fuel");
			return;
		}
		FuelRegistry.INSTANCE.add(dung, DUNG_BALL_BURN_TIME);
	}
}
