// Stand-in for the game's BooleanProperty (yarn name).
package net.minecraft;

import java.util.List;

public class class_2746 extends class_2769<Boolean> {
    private class_2746(String name) {
        // Lists false first, so false is the default here; the game's property lists true first.
        super(name, List.of(false, true));
    }

    public static class_2746 of(String name) {
        return new class_2746(name);
    }
}
