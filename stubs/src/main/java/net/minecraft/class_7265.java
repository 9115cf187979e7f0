// Stand-in for the game's entity view of its position and world (no yarn name in the table).
package net.minecraft;

public interface class_7265 {
    class_243 method_19538();

    class_1937 method_37908();
}
