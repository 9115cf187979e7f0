// Stand-in for the game's ButtonWidget (yarn name).
package net.minecraft;

public class class_4185 extends class_339 {
    public interface class_5316 {
    }
}
