// Stand-in for the game's FoodComponent (yarn name): hunger, saturation, always-edible and the effects eating gives.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4174 {
    public record Effect(class_1293 effect, float chance) {
    }

    private final int hunger;
    private final float saturationModifier;
    private final boolean alwaysEdible;
    private final List<Effect> effects;

    private class_4174(int hunger, float saturationModifier, boolean alwaysEdible, List<Effect> effects) {
        this.hunger = hunger;
        this.saturationModifier = saturationModifier;
        this.alwaysEdible = alwaysEdible;
        this.effects = effects;
    }

    public int method_19230() {
        return hunger;
    }

    public float method_19231() {
        return saturationModifier;
    }

    public boolean method_19233() {
        return alwaysEdible;
    }

    public List<Effect> getStatusEffects() {
        return effects;
    }

    public static class class_4175 {
        private int hunger;
        private float saturationModifier;
        private boolean alwaysEdible;
        private final List<Effect> effects = new ArrayList<>();

        public class_4175 method_19238(int hunger) {
            this.hunger = hunger;
            return this;
        }

        public class_4175 method_19237(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public class_4175 method_19240() {
            this.alwaysEdible = true;
            return this;
        }

        public class_4175 method_19239(class_1293 effect, float chance) {
            effects.add(new Effect(effect, chance));
            return this;
        }

        /**
         * The game's builder also has meat and snack flags, and keeps each effect as a pair of
         * instance and chance rather than a record.
         */
        public class_4174 method_19242() {
            return new class_4174(hunger, saturationModifier, alwaysEdible, effects);
        }
    }
}
