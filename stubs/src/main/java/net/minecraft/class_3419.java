// Stand-in for the game's SoundCategory (yarn name).
package net.minecraft;

public enum class_3419 {
    /**
     * Only three constants here; the game's enum has ten, each with a name.
     */
    field_15245, field_15248, field_15254
}
