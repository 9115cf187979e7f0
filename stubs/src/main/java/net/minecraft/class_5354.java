// Stand-in for the game's Angerable (no yarn name in the table).
package net.minecraft;

public interface class_5354 {
    class_1309 method_5968();

    void method_5980(class_1309 target);
}
