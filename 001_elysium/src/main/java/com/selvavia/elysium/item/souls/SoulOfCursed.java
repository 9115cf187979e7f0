/*
 * Each call hands the holder CORRUPTION with third argument 10 and class_1294.field_38092 with 0,
 * both with tickFrequency as the second argument, on the period set by the one-argument
 * DefaultSoul constructor.
 */
package com.selvavia.elysium.item.souls;

import com.selvavia.elysium.registry.StatusEffectRegistry;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class SoulOfCursed extends DefaultSoul {

	public SoulOfCursed() {
		super("Some action taint your soul for eternity.\nThe guilt and pain of this soul is so strong you feel it like your own");
	}

	@Override
	public void tickPower( class_1799 stack, class_1937 world, class_1657 entity, int slot, boolean selected ) {
		entity.method_6092(new class_1293( StatusEffectRegistry.CORRUPTION, this.tickFrequency, 10 ) );
		entity.method_6092(new class_1293( class_1294.field_38092, this.tickFrequency, 0 ) );
	}

}
