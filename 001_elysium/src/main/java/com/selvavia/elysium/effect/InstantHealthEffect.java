/*
 * Instant healing whose amount doubles with each amplifier level.
 */
package com.selvavia.elysium.effect;

import net.minecraft.class_1289;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * Instant health II at once: 8 health at amplifier 0, doubling with each amplifier level as the
 * game's instant health does.
 */
public class InstantHealthEffect extends class_1289 {

    public InstantHealthEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        // 8 << amplifier doubles per level: amplifier 0 heals 8, 1 heals 16, 2 heals 32.
        entity.method_6025(8 << amplifier);
    }
}
