// Stand-in for the game's ParticleTypes (yarn name): the two particle types the code names (the bell's, and the block marker the
// claim outlines are drawn with), registered under plain ids.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11215 = class_2378.method_10226(class_2378.field_11141, "particle_11215", new class_2400(false));
    /**
     * A plain type here; the game's block marker type carries a block state.
     */
    public static final class_2400 field_35434 = class_2378.method_10226(class_2378.field_11141, "block_marker", new class_2400(true));
}
