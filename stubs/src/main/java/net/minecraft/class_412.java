// Stand-in for the game's ConnectScreen (yarn name).
package net.minecraft;

public class class_412 {
    public static void method_36877(class_437 p0, class_310 p1, class_639 p2, class_642 p3) {}
}
