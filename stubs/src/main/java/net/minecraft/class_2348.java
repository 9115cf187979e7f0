// Stand-in for the game's DefaultedRegistry (yarn name): unknown ids and values fall back to the default entry.
package net.minecraft;

public class class_2348<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_2348(class_5321<? extends class_2378<T>> key, String defaultId) {
        super(key);
        this.defaultId = new class_2960(defaultId);
    }

    @Override
    public class_2960 method_10221(T value) {
        class_2960 id = super.method_10221(value);
        return id == null ? defaultId : id;
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = id == null ? null : super.method_10223(id);
        return value == null ? super.method_10223(defaultId) : value;
    }
}
