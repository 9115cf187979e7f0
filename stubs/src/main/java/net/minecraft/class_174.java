// Stand-in for the game's Criteria (yarn name).
package net.minecraft;

public class class_174 {
    public static class_2010 field_1198;
}
