// Stand-in for the game's TrackedData (yarn name).
package net.minecraft;

public class class_2940<T> {
}
