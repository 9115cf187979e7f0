// Stand-in for the game's WorldProperties (yarn name): a world's saved properties, where level components live.
package net.minecraft;

public interface class_5217 {
}
