/*
 * A marker status effect with no behaviour beyond the category and color passed in.
 */
package com.selvavia.elysium.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Marks a player offered in sacrifice; it has no behaviour of its own, others test for it.
 */
public class SacrificeStatusEffect extends class_1291 {

    public SacrificeStatusEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
