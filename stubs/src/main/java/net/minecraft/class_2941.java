// Stand-in for the game's TrackedDataHandler (yarn name).
package net.minecraft;

public interface class_2941<T> {
}
