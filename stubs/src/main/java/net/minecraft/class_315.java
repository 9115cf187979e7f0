// Stand-in for the game's GameOptions (yarn name).
package net.minecraft;

public class class_315 {
    public boolean field_21840;
}
