// Stand-in for the game's SpectatorMenuCommand (yarn name).
package net.minecraft;

public interface class_537 {
}
