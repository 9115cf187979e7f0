// Stand-in for the game's TrackedData (yarn name): a data tracker key.
package net.minecraft;

public record class_2940<T>(int id, class_2941<T> handler) {
}
