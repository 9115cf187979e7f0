// Stand-in for the game's SpriteProvider (yarn name).
package net.minecraft;

public interface class_4002 {
}
