// Stand-in for the game's PropertyDelegate (yarn name).
package net.minecraft;

public interface class_3913 {
    /**
     * The game's interface also declares set and size; only get is here.
     */
    int get(int index);
}
