// Stand-in for the game's Dilation (yarn name).
package net.minecraft;

public class class_5605 {
    public class_5605(float radius) {}
}
