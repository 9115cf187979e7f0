// Stand-in for the game's ItemScatterer (yarn name): drops a stack as one item entity.
package net.minecraft;

public class class_1264 {
    public static void method_5449(class_1937 p0, double p1, double p2, double p3, class_1799 p4) {
        // Spawns one entity at the exact point in this stub; the game splits the stack into
        // several entities at random offsets.
        if (!p4.method_7960()) p0.method_8649(new class_1542(p0, p1, p2, p3, p4));
    }
}
