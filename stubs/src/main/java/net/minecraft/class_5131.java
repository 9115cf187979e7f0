// Stand-in for the game's AttributeContainer (yarn name): the attribute instances of one entity, made on first use.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5131 {
    private final Map<class_1320, class_1324> instances = new LinkedHashMap<>();

    public class_5131(class_5132 defaults) {
        if (defaults != null) defaults.values.forEach((attribute, value) -> instances.put(attribute, new class_1324(attribute, value)));
    }

    public class_1324 getCustomInstance(class_1320 attribute) {
        // This makes an instance for any attribute here, while the game gives null when the
        // entity's default attributes lack it.
        return instances.computeIfAbsent(attribute, a -> new class_1324(a, a.getDefaultValue()));
    }

    public double getValue(class_1320 attribute) {
        return getCustomInstance(attribute).getValue();
    }
}
