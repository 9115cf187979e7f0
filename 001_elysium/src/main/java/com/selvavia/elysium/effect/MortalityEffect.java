/*
 * Holds the single MORTALITY effect and a player check that treats every player as mortal while
 * the disableImmortality flag is set, and otherwise only players holding MORTALITY.
 */
package com.selvavia.elysium.effect;

import com.selvavia.elysium.config.Config;

import net.minecraft.class_1657;
import net.minecraft.class_4081;

public class MortalityEffect extends ElysiumEffect {
    public static final MortalityEffect MORTALITY = new MortalityEffect();

    public MortalityEffect() {
        super("mortality", class_4081.field_18271, 0x292721);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return duration == -1;
    }

    public static boolean isMortal(class_1657 playerEntity) {
        // The config flag is checked before the null test, so a null player counts as mortal when
        // the flag is on.
        if (Config.GENERAL.config.disableImmortality) return true;
        return playerEntity != null && playerEntity.method_6059(MortalityEffect.MORTALITY);
    }
}
