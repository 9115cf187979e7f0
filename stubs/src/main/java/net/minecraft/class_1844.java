// Stand-in for the game's PotionUtil (yarn name): the effects of the potion a stack's "Potion" id names.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1844 {
    public static List<class_1293> method_8067(class_1799 stack) {
        List<class_1293> effects = new ArrayList<>();
        // Only the named potion's effects are returned; the game also adds the stack's
        // CustomPotionEffects.
        class_2960 id = stack.method_7969() == null ? null : class_2960.method_12829(stack.method_7969().method_10558("Potion"));
        class_1842 potion = id == null ? null : class_2378.field_11143.method_10223(id);
        if (potion != null) potion.getEffects().forEach(e -> effects.add(new class_1293(e)));
        return effects;
    }
}
