// Stand-in for the game's Element (yarn name).
package net.minecraft;

public interface class_364 {
}
