/*
 * A marker effect with the id "vanishing_soul" and one shared instance, VANISHING_SOUL.
 */
package com.selvavia.elysium.effect;

import net.minecraft.class_4081;

/**
 * Marks the soul of a player who just died for good (given with spectator mode on permadeath).
 */
public class VanishingSoulEffect extends ElysiumEffect {
    public static final VanishingSoulEffect VANISHING_SOUL = new VanishingSoulEffect();

    public VanishingSoulEffect() {
        super("vanishing_soul", class_4081.field_18272, 0x8a8a8a);
    }
}
