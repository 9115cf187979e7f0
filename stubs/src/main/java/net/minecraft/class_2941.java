// Stand-in for the game's TrackedDataHandler (no yarn name in the table): the kind of a tracked value.
package net.minecraft;

public interface class_2941<T> {
}
