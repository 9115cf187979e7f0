// Stand-in for the game's ProfileResult (yarn name).
package net.minecraft;

public interface class_3696 {
}
