// Stand-in for the game's QueryableTickScheduler (no yarn name in the table).
package net.minecraft;

public interface class_6756<T> extends class_6762<T> {
}
