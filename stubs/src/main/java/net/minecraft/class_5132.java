// Stand-in for the game's DefaultAttributeContainer (yarn name): the base attribute values an entity type starts with.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    final Map<class_1320, Double> values;

    private class_5132(Map<class_1320, Double> values) {
        this.values = values;
    }

    public double getBaseValue(class_1320 attribute) {
        // A missing attribute falls back to its default value here, while the game throws an
        // IllegalArgumentException.
        return values.getOrDefault(attribute, attribute.getDefaultValue());
    }

    public static class class_5133 {
        private final Map<class_1320, Double> values = new LinkedHashMap<>();

        public class_5133 method_26867(class_1320 attribute) {
            values.put(attribute, attribute.getDefaultValue());
            return this;
        }

        public class_5133 method_26868(class_1320 attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(new LinkedHashMap<>(values));
        }
    }
}
