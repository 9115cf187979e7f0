// Stand-in for the game's entity that has a target (no yarn name in the table).
package net.minecraft;

public interface class_3745 {
    class_1309 method_5968();
}
