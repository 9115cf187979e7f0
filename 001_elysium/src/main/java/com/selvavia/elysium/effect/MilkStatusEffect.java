/*
 * Clears every effect from its holder, on the server only.
 */
package com.selvavia.elysium.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * The cleanser: on its first tick it clears every effect of the holder, itself included, as
 * drinking milk does.
 */
public class MilkStatusEffect extends class_1291 {

    public MilkStatusEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (!entity.method_37908().field_9236) {
            entity.method_6012();
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // True on every tick, so it acts on the first tick it gets; clearing removes this effect
        // too, so it does not run again.
        return true;
    }
}
