// Stand-in for the game's StatusEffectCategory (yarn name).
package net.minecraft;

public enum class_4081 {
    /**
     * Two constants here; the game's enum has three, each with a text color.
     */
    field_18271, field_18272
}
