// Stand-in for the game's OverlayTexture (yarn name).
package net.minecraft;

public class class_4608 {
    /**
     * This is writable and left at 0 here, while the game's is a constant packed from overlay
     * coordinates.
     */
    public static int field_21444;
}
