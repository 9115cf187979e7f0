// Stand-in for the game's StringVisitable (yarn name): text read as its string.
package net.minecraft;

public interface class_5348 {
    String getString();
}
