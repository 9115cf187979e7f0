package com.selvavia.elysium.api;

import com.illusivesoulworks.diet.api.type.IDietTracker;
import com.illusivesoulworks.diet.platform.Services;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.its0v3r.itsthirst.access.ThirstManagerAccess;
import net.minecraft.class_1657;

import org.jetbrains.annotations.Nullable;

public class ElysiumPlayer {
	// THIRST
	public static int getThirst(@Nullable class_1657 player) {
		// A null player reads as 20 rather than throwing, and setThirst ignores null.
		return player == null
				? 20
				: ((ThirstManagerAccess) player).getThirstManager().getThirstLevel();
	}
	public static void setThirst(@Nullable class_1657 player, int newThirst) {
		if (player == null) return;
		((ThirstManagerAccess) player).getThirstManager().setThirstLevel(newThirst);
	}

	// Diet
	public static Map<String, Float> getDietValues(@Nullable class_1657 player) {
		// The player is passed to Services.CAPABILITY even when null; if no tracker is found, a
		// new empty map is returned.
		final Optional<? extends IDietTracker> diet = Services.CAPABILITY.get(player);
		return diet.map(IDietTracker::getValues).orElse(new HashMap<>());
	}

	/**
	 * Sets the value of a diet group
	 * @param player The player
	 * @param dietGroupName The name of the diet group
	 * @param value The new value of the diet group
	 * @return true if successful, otherwise false
	 */
	public static boolean setDietValue(@Nullable class_1657 player, String dietGroupName, float value) {
		final Optional<? extends IDietTracker> diet = Services.CAPABILITY.get(player);
		if (diet.isPresent()) {
			// Unknown group names are rejected rather than added, so only groups that already
			// exist can be set.
			if (!diet.get().getValues().containsKey(dietGroupName)) return false; // group doesn't exist
			diet.get().setValue(dietGroupName, value);
			// sync follows every successful write, both here and in setDietFromMap.
			diet.get().sync();
			return true;
		}
		return false; // no diet tracker
	}

	/**
	 * Set the player's Diet
	 * @param player The player
	 * @param newValues a Map containing diets groups and their values
	 */
	public static void setDietFromMap(@Nullable class_1657 player, Map<String, Float> newValues) {
		final Optional<? extends IDietTracker> diet = Services.CAPABILITY.get(player);
		if (diet.isPresent()) {
			// When no tracker is found, nothing happens and no error is reported.
			diet.get().setValues(newValues);
			diet.get().sync();
		}
	}
}
