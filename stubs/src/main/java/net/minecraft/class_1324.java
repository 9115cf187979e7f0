// Stand-in for the game's EntityAttributeInstance (yarn name): a base value and modifiers, combined as the game combines them.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final class_1320 attribute;
    private double baseValue;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public class_1320 getAttribute() {
        return attribute;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.getId(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public void removeModifier(UUID id) {
        modifiers.remove(id);
    }

    public Collection<class_1322> getModifiers() {
        return modifiers.values();
    }

    public double getValue() {
        double value = baseValue;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6328) value += m.method_6186();
        double result = value;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6330) result += value * m.method_6186();
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6331) result *= 1.0 + m.method_6186();
        // The result is not clamped to the attribute's range, while the game clamps it.
        return result;
    }
}
