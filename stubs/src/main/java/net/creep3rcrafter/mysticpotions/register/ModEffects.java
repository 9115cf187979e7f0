// Stand-in for Mystic Potions' ModEffects: the freezing effect, registered as mysticpotions:freezing and fetched by id.
package net.creep3rcrafter.mysticpotions.register;

import java.util.function.Supplier;
import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;

public class ModEffects {
    public static final Supplier<class_1291> FREEZING = register("freezing");

    private static Supplier<class_1291> register(String name) {
        class_2960 id = new class_2960("mysticpotions", name);
        class_2378.method_10230(class_2378.field_11159, id, new class_1291(class_4081.field_18272, 0));
        return () -> class_2378.field_11159.method_10223(id);
    }
}
