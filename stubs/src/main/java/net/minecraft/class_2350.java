// Stand-in for the game's Direction (yarn name).
package net.minecraft;

public enum class_2350 {
    /**
     * No constants here, unlike the game's six directions.
     */
    ;
}
