// Stand-in for the game's Property (yarn name): a named block-state property and its values, first value the default.
package net.minecraft;

import java.util.List;

/**
 * Matches by identity only; the game compares type and name.
 */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public List<T> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return name;
    }
}
