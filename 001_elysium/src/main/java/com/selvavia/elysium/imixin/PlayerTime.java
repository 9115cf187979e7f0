/*
 * A getter and setter pair over one long per player; the value set is the value the getter
 * returns.
 */
package com.selvavia.elysium.imixin;

/**
 * Added to server players by ServerPlayerEntityMixin: when the player joined.
 */
public interface PlayerTime {
	long elysium_tweaks$getPlayerJoined();

	void elysium_tweaks$setPlayerJoined(long playerJoined);
}
