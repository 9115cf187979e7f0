// Stand-in for Souls Weaponry's EffectRegistry: bloodthirsty, and bleed (looked up by id), registered as soulsweapons:<name>.
package net.soulsweaponry.registry;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_4081;

public class EffectRegistry {
    public static final class_1291 BLOODTHIRSTY = register("bloodthirsty", new class_1291(class_4081.field_18271, 0x8a0303));
    public static final class_1291 BLEED = register("bleed", new class_1291(class_4081.field_18272, 0x8a0303));

    // Loading the class registers the effects.
    public static void init() {
    }

    private static class_1291 register(String name, class_1291 effect) {
        return class_2378.method_10226(class_2378.field_11159, "soulsweapons:" + name, effect);
    }
}
