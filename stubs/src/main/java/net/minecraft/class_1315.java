// Stand-in for the game's EntityData (yarn name).
package net.minecraft;

public interface class_1315 {
}
