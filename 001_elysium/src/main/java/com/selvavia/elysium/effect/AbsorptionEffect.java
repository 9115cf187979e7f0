/*
 * Keeps the entity's method_6073 value tied to the effect. Removal sets it to 0. Applying also
 * zeroes it first, then sets it to 2 * (amplifier + 1) and runs the superclass step only when the
 * check below passes.
 */
package com.selvavia.elysium.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class AbsorptionEffect extends class_1291 {
    public AbsorptionEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {
        entity.method_6073(0.0f);
        super.method_5562(entity, attributes, amplifier);
    }

    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
        entity.method_6073(0.0f);
        // With amplifier 2 the target is 6, so the value is set and super runs only when
        // method_6067 reads 0 or less than 6.
        if (entity.method_6067() == 0.0f || 2 * (amplifier + 1) > entity.method_6067()) {
            entity.method_6073(2 * (amplifier + 1));
            super.method_5555(entity, attributes, amplifier);
        }
    }
}
