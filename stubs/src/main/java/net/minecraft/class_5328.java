// Stand-in for the game's ItemUsage (yarn name).
package net.minecraft;

public class class_5328 {
    public static class_1799 method_30012(class_1799 p0, class_1657 p1, class_1799 p2) { return null; }
}
