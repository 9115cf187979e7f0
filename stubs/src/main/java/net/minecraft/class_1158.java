// Stand-in for the game's Quaternion (yarn name).
package net.minecraft;

/**
 * Holds no components in this stub, unlike the game's Quaternion.
 */
public class class_1158 {
}
