/*
 * An AI goal that times spell casts through the mob's CastingMob state: canStart does the counting
 * and bookkeeping, and start casts the spell.
 */
package com.selvavia.elysium.entity.goal;

import com.miskatonicmysteries.common.feature.entity.util.CastingMob;
import com.miskatonicmysteries.common.feature.spell.Spell;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;

/**
 * Spell casting for a CastingMob that has a living target: the mob picks a spell (selectSpell), the
 * cast takes castTime ticks, then the spell lands and the next one begins. Losing the target drops
 * the cast. The count runs in canStart, one tick a call; start casts the finished spell.
 */
public class CustomSpellGoal<T extends class_1308 & CastingMob> extends class_1352 {
	private final T mob;
	private final int castTime;

	public CustomSpellGoal(T mob, int castTime) {
		this.mob = mob;
		this.castTime = castTime;
	}

	@Override
	public boolean method_6264() {
		class_1309 target = mob.method_5968();
		if (target == null || !target.method_5805()) {
			// Reset only when a cast was running, so an idle mob with no target is left as it is.
			if (mob.isCasting()) {
				mob.setCastTime(0);
				mob.setCurrentSpell(null);
			}
			return false;
		}
		// A fresh cast returns false, so the first countdown step happens on the next call.
		if (!mob.isCasting()) {
			mob.setCurrentSpell(mob.selectSpell());
			mob.setCastTime(castTime);
			return false;
		}
		mob.setCastTime(mob.getCastTime() - 1);
		// True only on the call where the decrement ends the cast, so start runs once per spell.
		return !mob.isCasting();
	}

	@Override
	public void method_6269() {
		Spell spell = mob.getCurrentSpell();
		// Cleared before casting, so the next canStart sees no cast and picks a new spell; a null
		// spell casts nothing.
		mob.setCurrentSpell(null);
		if (spell != null) spell.cast(mob);
	}
}
