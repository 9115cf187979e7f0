// Stand-in for the game's StatusEffects (yarn name): the vanilla effects the code names, registered under their ids (no
// behaviour of their own here).
package net.minecraft;

public class class_1294 {
    /**
     * Colour 0 and no attribute modifiers here; the game's effects have colours, speed and
     * slowness carry modifiers, and instant_health is an instant effect.
     */
    public static final class_1291 field_5904 = register("speed", class_4081.field_18271);
    public static final class_1291 field_5909 = register("slowness", class_4081.field_18272);
    public static final class_1291 field_5901 = register("mining_fatigue", class_4081.field_18272);
    public static final class_1291 field_5915 = register("instant_health", class_4081.field_18271);
    public static final class_1291 field_5913 = register("jump_boost", class_4081.field_18271);
    public static final class_1291 field_5912 = register("nausea", class_4081.field_18272);
    public static final class_1291 field_5905 = register("invisibility", class_4081.field_18271);
    public static final class_1291 field_5919 = register("blindness", class_4081.field_18272);
    public static final class_1291 field_5911 = register("weakness", class_4081.field_18272);
    public static final class_1291 field_5920 = register("wither", class_4081.field_18272);
    public static final class_1291 field_5902 = register("levitation", class_4081.field_18272);
    public static final class_1291 field_38092 = register("darkness", class_4081.field_18272);

    private static class_1291 register(String id, class_4081 category) {
        return class_2378.method_10226(class_2378.field_11159, id, new class_1291(category, 0));
    }
}
