// Stand-in for the game's RenderLayer (yarn name).
package net.minecraft;

public class class_1921 {
    public static class_1921 method_23580(class_2960 p0) { return null; }
    public static class_1921 method_23689(class_2960 p0) { return null; }
}
