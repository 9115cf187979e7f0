// Stand-in for Spell Engine's Weapon: only its CustomMaterial, a tool material copying a vanilla tier's durability with its own
// repair ingredient, built when asked.
package net.spell_engine.api.item.weapon;

import java.util.function.Supplier;
import net.minecraft.class_1832;
import net.minecraft.class_1856;

public class Weapon {
    public static class CustomMaterial implements class_1832 {
        private final int durability;
        private final Supplier<class_1856> repairIngredient;

        private CustomMaterial(int durability, Supplier<class_1856> repairIngredient) {
            this.durability = durability;
            this.repairIngredient = repairIngredient;
        }

        /**
         * Only durability is copied; Spell Engine's also takes the tier's speed, damage, mining
         * level and enchantability.
         */
        public static CustomMaterial matching(class_1832 vanilla, Supplier<class_1856> repairIngredient) {
            return new CustomMaterial(vanilla.getDurability(), repairIngredient);
        }

        @Override
        public int getDurability() {
            return durability;
        }

        @Override
        public class_1856 method_8023() {
            return repairIngredient.get();
        }
    }
}
