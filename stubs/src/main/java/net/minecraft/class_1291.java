// Stand-in for the game's StatusEffect (yarn name): its attribute modifiers, put on and taken off as the game does.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1291 {
    private final Map<class_1320, class_1322> modifiers = new LinkedHashMap<>();

    public class_1291(class_4081 category, int color) {
    }

    public class_1291 method_5566(class_1320 attribute, String uuid, double amount, class_1322.class_1323 operation) {
        modifiers.put(attribute, new class_1322(UUID.fromString(uuid), "effect", amount, operation));
        return this;
    }

    public Map<class_1320, class_1322> getAttributeModifiers() {
        return modifiers;
    }

    /**
     * Always false here, and method_5572 below does nothing, where the game gives vanilla effects
     * such as regeneration and poison scheduled per-tick work.
     */
    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    public void method_5572(class_1309 entity, int amplifier) {
    }

    public boolean method_5561() {
        return false;
    }

    public void method_5564(class_1297 source, class_1297 attacker, class_1309 target, int amplifier, double proximity) {
        method_5572(target, amplifier);
    }

    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
        modifiers.forEach((attribute, m) -> {
            class_1324 instance = attributes.getCustomInstance(attribute);
            instance.removeModifier(m.getId());
            instance.method_26837(new class_1322(m.getId(), m.method_6185() + " " + amplifier, m.method_6186() * (amplifier + 1), m.method_6182()));
        });
    }

    public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {
        modifiers.forEach((attribute, m) -> attributes.getCustomInstance(attribute).removeModifier(m.getId()));
    }
}
