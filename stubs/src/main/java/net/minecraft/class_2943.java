// Stand-in for the game's TrackedDataHandlerRegistry (yarn name).
package net.minecraft;

public class class_2943 {
    public static class_2941 field_13327;
}
