// Stand-in for Spellblade Next's main class: only WOOL_INGREDIENTS, the repair ingredient of its cloth armor (every registered
// *_wool item, looked up when asked).
package net.spellbladenext;

import java.util.function.Supplier;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2378;

public class SpellbladeNext {
    public static final Supplier<class_1856> WOOL_INGREDIENTS = () -> class_1856.method_8091(class_2378.field_11142.method_10220()
            .filter(item -> class_2378.field_11142.method_10221(item).method_12832().endsWith("_wool")).toArray(class_1935[]::new));
}
