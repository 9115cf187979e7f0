// Stand-in for the game's EntityAttribute (yarn name): a translation key and a default value.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;

    public class_1320(String translationKey, double fallback) {
        this.translationKey = translationKey;
        this.fallback = fallback;
    }

    public String method_26830() {
        return translationKey;
    }

    public double getDefaultValue() {
        return fallback;
    }
}
