// Stand-in for the game's ParticleTypes (yarn name).
package net.minecraft;

public class class_2398 {
    public static class_2400 field_11215;
    public static class_2400 field_35434;
}
