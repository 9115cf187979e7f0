// Stand-in for the game's GameMode (yarn name): survival, adventure, spectator and creative, as DeathEvent names them.
package net.minecraft;

public enum class_1934 {
    field_9215, field_9216, field_9219, field_9220
}
