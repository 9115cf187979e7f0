// Stand-in for the game's Tameable (yarn name).
package net.minecraft;

public interface class_6025 {
    class_1297 method_35057();
}
