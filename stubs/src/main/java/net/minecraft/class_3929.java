// Stand-in for the game's HandledScreens (yarn name).
package net.minecraft;

public class class_3929 {
    public static void method_17542(class_3917 p0, class_3929.class_3930 p1) {}
    public interface class_3930 {
    }
}
