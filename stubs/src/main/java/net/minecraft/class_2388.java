// Stand-in for the game's BlockStateParticleEffect (yarn name).
package net.minecraft;

public class class_2388 implements class_2394 {
}
