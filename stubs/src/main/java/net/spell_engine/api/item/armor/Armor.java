// Stand-in for Spell Engine's Armor: only its CustomMaterial, an armor material (only named here).
package net.spell_engine.api.item.armor;

import java.util.function.Supplier;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;

public class Armor {
    public static class CustomMaterial implements class_1741 {
        /**
         * Drops every argument, which Spell Engine's material keeps.
         */
        public CustomMaterial(String name, int durabilityMultiplier, int enchantability, class_3414 equipSound, Supplier<class_1856> repairIngredient) {
        }
    }
}
