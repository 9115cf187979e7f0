/*
 * Converts seconds, minutes or hours to ticks at 20 ticks per second, and ticks back to seconds.
 * Hours go through minutes, and minutes go through seconds, so 2 minutes becomes 120 seconds and
 * then 2400 ticks.
 */
package org.branedor.coreutils;

public class MathAPI {
    public static long secondsToTick(long seconds) {
        return seconds * 20;
    }

    public static long minutesToTick(long minutes) {
        return secondsToTick(minutes * 60);
    }

    public static long hoursToTick(long hours) {
        return minutesToTick(hours * 60);
    }

    public static double tickToSeconds(long ticks) {
        // Dividing by 20.0 keeps the fraction, so 30 ticks gives 1.5 seconds.
        return ticks / 20.0;
    }
}
