// Stand-in for the game's ToolMaterial (yarn name).
package net.minecraft;

public interface class_1832 {
    class_1856 method_8023();

    /**
     * This defaults to 0 here, while the game's ToolMaterial leaves it abstract.
     */
    default int getDurability() {
        return 0;
    }
}
