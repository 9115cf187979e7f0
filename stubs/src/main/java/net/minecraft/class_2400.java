// Stand-in for the game's DefaultParticleType (yarn name).
package net.minecraft;

public class class_2400 implements class_2394 {
    /**
     * alwaysShow is dropped here; the game keeps it.
     */
    protected class_2400(boolean alwaysShow) {
    }
}
