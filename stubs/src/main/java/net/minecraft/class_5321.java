// Stand-in for the game's RegistryKey (yarn name): a registry id and a value id, one shared instance per pair.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5321<T> {
    private static final Map<String, class_5321<?>> INSTANCES = new HashMap<>();
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> class_5321<T> of(class_2960 registry, class_2960 value) {
        return (class_5321<T>) INSTANCES.computeIfAbsent(registry + " / " + value, k -> new class_5321<>(registry, value));
    }

    public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 id) {
        return of(new class_2960("root"), id);
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return of(registry.value, value);
    }

    public class_2960 method_29177() {
        return value;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + value + "]";
    }
}
