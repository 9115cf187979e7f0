// Stand-in for the game's Item (yarn name): its settings and the default behaviour of use, eating, tooltips and modifiers.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.UUID;

public class class_1792 implements class_1935 {
    /**
     * Derived from a name here, while the game uses fixed UUID constants.
     */
    public static final UUID field_8006 = UUID.nameUUIDFromBytes("attack_damage".getBytes());
    public static final UUID field_8001 = UUID.nameUUIDFromBytes("attack_speed".getBytes());
    private final int maxCount;
    private final int maxDamage;
    private final class_1761 group;
    private final class_1792 recipeRemainder;
    private final class_4174 food;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.group = settings.group;
        this.recipeRemainder = settings.recipeRemainder;
        this.food = settings.food;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public String kjs$getId() {
        return class_2378.field_11142.method_10221(this).toString();
    }

    public String getTranslationKey() {
        class_2960 id = class_2378.field_11142.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public class_6880.class_6883<class_1792> method_40131() {
        return new class_6880.class_6883<>(class_2378.field_11142, this);
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int method_7841() {
        return maxDamage;
    }

    public class_1792 getRecipeRemainder() {
        return recipeRemainder;
    }

    public boolean method_19263() {
        return food != null;
    }

    public class_4174 method_19264() {
        return food;
    }

    public int getMaxUseTime(class_1799 stack) {
        // Always 32 for food; the game's Item gives snacks 16.
        return method_19263() ? 32 : 0;
    }

    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(getTranslationKey());
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (method_19263() && user.method_7332(food.method_19233())) {
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        // When food cannot be eaten this gives pass, where the game's Item gives fail.
        return class_1271.pass(stack);
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (method_19263()) {
            if (user instanceof class_1657 player) player.method_7344().method_7585(food.method_19230(), food.method_19231());
            // Effects roll on either side here; the game applies food effects only when the world
            // is not client-side.
            for (class_4174.Effect effect : food.getStatusEffects()) {
                if (world.field_9229.method_43057() < effect.chance()) user.method_6092(new class_1293(effect.effect()));
            }
            if (!(user instanceof class_1657 player && player.method_7337())) stack.method_7934(1);
        }
        return stack;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    public void method_7850(class_1761 group, class_2371<class_1799> stacks) {
        // Matches only the item's own group; the game's Item also adds itself to the search tab.
        if (group == this.group) stacks.add(new class_1799(this));
    }

    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return ImmutableMultimap.of();
    }

    public float method_7865(class_1799 stack, class_2680 state) {
        return 1.0f;
    }

    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return false;
    }

    public boolean method_7886(class_1799 stack) {
        return stack.method_7942();
    }

    @Override
    public String toString() {
        return class_2378.field_11142.method_10221(this).method_12832();
    }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_1761 group;
        class_1792 recipeRemainder;
        class_4174 food;

        public class_1793 method_7889(int maxCount) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        public class_1793 maxDamageIfAbsent(int maxDamage) {
            return this.maxDamage == 0 ? method_7895(maxDamage) : this;
        }

        public class_1793 method_7892(class_1761 group) {
            this.group = group;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            // The rarity is dropped here; the game's settings store it.
            return this;
        }

        public class_1793 method_7896(class_1792 recipeRemainder) {
            this.recipeRemainder = recipeRemainder;
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }
    }
}
