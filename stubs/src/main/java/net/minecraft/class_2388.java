// Stand-in for the game's BlockStateParticleEffect (yarn name): a particle type drawn with a block state.
package net.minecraft;

public record class_2388(class_2400 type, class_2680 state) implements class_2394 {
}
