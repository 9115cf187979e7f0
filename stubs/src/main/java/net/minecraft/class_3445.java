// Stand-in for the game's Stat (no yarn name in the table): a stat type and the value it counts.
package net.minecraft;

public record class_3445<T>(class_3448<T> type, T value) {
}
