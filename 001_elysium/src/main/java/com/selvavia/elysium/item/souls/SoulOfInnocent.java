/*
 * Each call hands the holder MILK_STATUS_EFFECT with third argument 5 and tickFrequency as the
 * second, on the Ticks.secondsToTick(10) period from the one-argument DefaultSoul constructor.
 */
package com.selvavia.elysium.item.souls;

import com.selvavia.elysium.registry.StatusEffectRegistry;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class SoulOfInnocent extends DefaultSoul {

	public SoulOfInnocent() {
		super("A soul of a pure being, died before even knowing the horrors of this world");
	}

	@Override
	public void tickPower( class_1799 stack, class_1937 world, class_1657 entity, int slot, boolean selected ) {
		entity.method_6092( new class_1293(StatusEffectRegistry.MILK_STATUS_EFFECT, this.tickFrequency,5));
	}

}
