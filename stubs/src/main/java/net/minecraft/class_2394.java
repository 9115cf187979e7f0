// Stand-in for the game's ParticleEffect (yarn name).
package net.minecraft;

public interface class_2394 {
}
