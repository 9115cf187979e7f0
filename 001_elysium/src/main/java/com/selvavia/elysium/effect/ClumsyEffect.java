/*
 * A status effect whose update does nothing, and method_5552 requests that update only when the
 * duration is -1.
 */
package com.selvavia.elysium.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class ClumsyEffect extends class_1291 {

    public ClumsyEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    public void method_5572(class_1309 entity, int amplifier) {}

    public boolean method_5552(int duration, int amplifier) {
        return duration == -1;
    }
}
