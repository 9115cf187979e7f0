// Stand-in for Spell Engine's Armor: only its CustomMaterial, a named armor material whose repair ingredient is built when asked.
package net.spell_engine.api.item.armor;

import java.util.function.Supplier;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;

public class Armor {
    public static class CustomMaterial implements class_1741 {
        private final String name;
        private final Supplier<class_1856> repairIngredient;

        public CustomMaterial(String name, int durabilityMultiplier, int enchantability, class_3414 equipSound, Supplier<class_1856> repairIngredient) {
            this.name = name;
            this.repairIngredient = repairIngredient;
        }

        public String getName() {
            return name;
        }

        public class_1856 getRepairIngredient() {
            return repairIngredient.get();
        }
    }
}
