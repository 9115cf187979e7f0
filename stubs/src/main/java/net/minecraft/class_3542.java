// Stand-in for the game's StringIdentifiable (yarn name).
package net.minecraft;

public interface class_3542 {
    String method_15434();
}
