// Stand-in for the game's ItemScatterer (yarn name).
package net.minecraft;

public class class_1264 {
    public static void method_5449(class_1937 p0, double p1, double p2, double p3, class_1799 p4) {}
}
