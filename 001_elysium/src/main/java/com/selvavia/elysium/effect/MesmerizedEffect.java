/*
 * A bare status effect: its stun comes wholly from the modifiers and flags attached to it at
 * registration.
 */
package com.selvavia.elysium.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Stuns: StatusEffectRegistry gives it the -100% movement speed modifier and Spell Engine's STUN
 * (no actions, removed on hit); awaken removes it.
 */
public class MesmerizedEffect extends class_1291 {

    public MesmerizedEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
