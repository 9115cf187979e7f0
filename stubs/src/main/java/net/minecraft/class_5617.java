// Stand-in for the game's EntityRendererFactory (yarn name): only its Context.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    class class_5618 {
    }
}
