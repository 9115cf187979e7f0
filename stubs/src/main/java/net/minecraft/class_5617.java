// Stand-in for the game's EntityRendererFactory (yarn name).
package net.minecraft;

public interface class_5617<T extends class_1297> {
    public static class class_5618 {
    }
}
