// Stand-in for the game's PosArgument (no yarn name in the table): a typed position, "~" relative to the source.
package net.minecraft;

public interface class_2267 {
    class_2338 method_9704(class_2168 source);
}
