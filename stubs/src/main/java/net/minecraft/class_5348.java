// Stand-in for the game's StringVisitable (yarn name).
package net.minecraft;

public interface class_5348 {
}
