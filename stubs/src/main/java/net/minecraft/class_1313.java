// Stand-in for the game's MovementType (yarn name).
package net.minecraft;

public enum class_1313 {
    ;
}
