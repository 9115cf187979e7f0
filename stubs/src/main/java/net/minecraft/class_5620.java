// Stand-in for the game's CauldronBehavior (yarn name).
package net.minecraft;

public interface class_5620 {
}
