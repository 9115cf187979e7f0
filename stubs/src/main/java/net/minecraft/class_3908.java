// Stand-in for the game's NamedScreenHandlerFactory (yarn name).
package net.minecraft;

public interface class_3908 {
    class_2561 method_5476();
}
