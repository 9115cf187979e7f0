package com.selvavia.elysium.util.extrautils;

/**
 * Use this instead of hard-coding tick numbers.
 */
@SuppressWarnings("unused")
public class Ticks {

	/**
	 * Converts seconds to Minecraft ticks.
	 * @return number of seconds multiplied by 20
	 */
	public static int secondsToTick(int seconds) {
		// 20 ticks per second, so 3 seconds gives 60; past about 107 million seconds the int
		// overflows.
		return seconds * 20;
	}

	/**
	 * Converts Minecraft ticks to seconds.
	 * @return number of ticks divided by 20
	 */
	public static float tickToSeconds(int ticks) {
		// Casting before dividing keeps the fraction: 30 ticks gives 1.5, not 1.
		return (float) ticks / 20;
	}
}
