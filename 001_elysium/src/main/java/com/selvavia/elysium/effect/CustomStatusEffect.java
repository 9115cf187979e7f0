/*
 * A plain status effect whose update defers to the superclass, while method_5552 returning true
 * requests that update for every duration and amplifier.
 */
package com.selvavia.elysium.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class CustomStatusEffect extends class_1291 {

    public CustomStatusEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    public void method_5572(class_1309 livingEntity, int amplifier) {
        super.method_5572(livingEntity, amplifier);
    }

    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
