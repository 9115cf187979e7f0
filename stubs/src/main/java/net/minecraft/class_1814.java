// Stand-in for the game's Rarity (yarn name).
package net.minecraft;

/**
 * Only one constant here, where the game's Rarity has four.
 */
public enum class_1814 {
    field_8904
}
