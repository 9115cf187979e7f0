/*
 * A status effect whose update removes StatusEffectRegistry.MESMERIZED from the entity when
 * present; method_5552 returns true, so the update is requested for every duration and amplifier.
 */
package com.selvavia.elysium.effect;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.registry.StatusEffectRegistry;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class AwakenStatusEffect extends class_1291 {

    public AwakenStatusEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    public void method_5572(class_1309 entity, int amplifier) {
        try {
            if (entity.method_6059(StatusEffectRegistry.MESMERIZED))
                entity.method_6016(StatusEffectRegistry.MESMERIZED);

        } catch (Exception e) {
            // Any exception from the check or the removal is logged at info level and swallowed.
            Elysium.LOGGER.info("Error" + e.getMessage());
        }

    }

    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

}
