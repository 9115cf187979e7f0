// Stand-in for the game's SlotActionType (yarn name).
package net.minecraft;

public enum class_1713 {
    /**
     * No constants here, unlike the game's PICKUP, QUICK_MOVE and the rest.
     */
    ;
}
