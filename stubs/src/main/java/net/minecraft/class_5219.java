// Stand-in for the game's SaveProperties (no yarn name in the table): the level's saved properties, where level components live.
package net.minecraft;

public interface class_5219 {
}
