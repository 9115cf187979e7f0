// Stand-in for the game's ScreenHandlerProvider (yarn name): a screen over a screen handler.
package net.minecraft;

public interface class_3936<T extends class_1703> {
    T method_17577();
}
