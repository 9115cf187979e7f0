// Stand-in for the game's LifecycledResourceManager (yarn name).
package net.minecraft;

public interface class_6860 {
}
