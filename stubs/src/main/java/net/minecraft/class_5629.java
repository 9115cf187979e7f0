// Stand-in for the game's listener that packets are sent through (no yarn name in the table).
package net.minecraft;

public interface class_5629 {
    void method_14364(class_2596 packet);
}
