// Stand-in for the game's Clearable (yarn name).
package net.minecraft;

public interface class_3829 {
    void clear();

    static void method_16825(Object o) {
        if (o instanceof class_3829 c) c.clear();
    }
}
