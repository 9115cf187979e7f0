// Stand-in for the game's LocalDifficulty (yarn name).
package net.minecraft;

/**
 * Holds no difficulty values in this stub, unlike the game's LocalDifficulty.
 */
public class class_1266 {
}
