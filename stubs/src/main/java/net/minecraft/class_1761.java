// Stand-in for the game's ItemGroup (yarn name): a creative tab whose icon the game asks of method_7750 (createIcon).
package net.minecraft;

public abstract class class_1761 {
    /**
     * Ignores the index and id, which the game's ItemGroup keeps for its tab list.
     */
    public class_1761(int index, String id) {
    }

    public abstract class_1799 method_7750();
}
