// Stand-in for the game's IntProperty (yarn name).
package net.minecraft;

import java.util.stream.IntStream;

public class class_2758 extends class_2769<Integer> {
    /**
     * Takes any bounds; the game throws for a negative min or a max not above min.
     */
    private class_2758(String name, int min, int max) {
        super(name, IntStream.rangeClosed(min, max).boxed().toList());
    }

    public static class_2758 method_11867(String name, int min, int max) {
        return new class_2758(name, min, max);
    }
}
