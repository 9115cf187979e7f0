/*
 * Each call hands the holder five StatusEffectRegistry effects, all with tickFrequency as the
 * second argument. The arcane, fire, frost and holy spell powers get third argument 8, and
 * CRITICAL_DAMAGE_POWER gets 4. The period comes from the one-argument DefaultSoul constructor.
 */
package com.selvavia.elysium.item.souls;

import com.selvavia.elysium.registry.StatusEffectRegistry;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class SoulOfMagic extends DefaultSoul {

	public SoulOfMagic() {
		super("One of the purest form of magic you will ever see");
	}

	@Override
	public void tickPower(class_1799 stack, class_1937 world, class_1657 entity, int slot, boolean selected) {
		// add a magic enhancer (not done) idea: it just allow the player to cast spells without
		// any additional booster.
		entity.method_6092(new class_1293(StatusEffectRegistry.ARCANE_SPELL_POWER, this.tickFrequency, 8));
		entity.method_6092(new class_1293(StatusEffectRegistry.FIRE_SPELL_POWER, this.tickFrequency, 8));
		entity.method_6092(new class_1293(StatusEffectRegistry.FROST_SPELL_POWER, this.tickFrequency, 8));
		entity.method_6092(new class_1293(StatusEffectRegistry.HOLY_SPELL_POWER, this.tickFrequency, 8));
		entity.method_6092(new class_1293(StatusEffectRegistry.CRITICAL_DAMAGE_POWER, this.tickFrequency, 4));
	}

}
