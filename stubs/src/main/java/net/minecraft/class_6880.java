// Stand-in for the game's RegistryEntry (yarn name): a value in its registry, and the tags that hold it.
package net.minecraft;

import java.util.stream.Stream;

public interface class_6880<T> {
    Stream<class_6862<T>> method_40228();

    boolean isIn(class_6862<T> tag);

    class class_6883<T> implements class_6880<T> {
        private final class_2378<T> registry;
        private final T value;

        public class_6883(class_2378<T> registry, T value) {
            this.registry = registry;
            this.value = value;
        }

        @Override
        public Stream<class_6862<T>> method_40228() {
            return registry.tagsOf(value);
        }

        @Override
        public boolean isIn(class_6862<T> tag) {
            return registry.isIn(value, tag);
        }
    }
}
