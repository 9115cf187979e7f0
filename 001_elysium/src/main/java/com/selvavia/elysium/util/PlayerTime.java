/*
 * Holds one finished play session as final fields: the player, the seconds played and the day of
 * the month it ended.
 */
package com.selvavia.elysium.util;

import java.util.UUID;

/**
 * One recorded play session: the player, the seconds played and the day of the month it ended.
 */
public class PlayerTime {
	public final UUID player;
	public final long seconds;
	public final int day;

	public PlayerTime(UUID player, long seconds, int day) {
		this.player = player;
		this.seconds = seconds;
		this.day = day;
	}
}
