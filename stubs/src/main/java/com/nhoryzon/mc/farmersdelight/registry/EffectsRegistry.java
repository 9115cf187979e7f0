// Stand-in for Farmer's Delight's EffectsRegistry: the nourishment effect, registered as farmersdelight:nourishment and fetched
// by id.
package com.nhoryzon.mc.farmersdelight.registry;

import java.util.function.Supplier;
import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;

public class EffectsRegistry {
    public static final Supplier<class_1291> NOURISHMENT = register("nourishment");

    private static Supplier<class_1291> register(String name) {
        class_2960 id = new class_2960("farmersdelight", name);
        class_2378.method_10230(class_2378.field_11159, id, new class_1291(class_4081.field_18271, 0));
        return () -> class_2378.field_11159.method_10223(id);
    }
}
