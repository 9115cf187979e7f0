/*
 * Each call hands the holder three StatusEffectRegistry effects with tickFrequency as the second
 * argument: AWAKEN with third argument 0, RESISTANCE_SONG with 3 and HASTE_SONG with 2.
 */
package com.selvavia.elysium.item.souls;

import com.selvavia.elysium.registry.StatusEffectRegistry;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class SoulOfMusic extends DefaultSoul {
	public SoulOfMusic() {
		super("You are feeling suddenly euphoric and with a mild need to dance");
	}

	@Override
	public void tickPower( class_1799 stack, class_1937 world, class_1657 entity, int slot, boolean selected ) {
		entity.method_6092( new class_1293(
			StatusEffectRegistry.AWAKEN,
			this.tickFrequency,
			0
			)
		);
		entity.method_6092( new class_1293(
			StatusEffectRegistry.RESISTANCE_SONG,
			this.tickFrequency,
			3
			)
		);
		entity.method_6092( new class_1293(
			StatusEffectRegistry.HASTE_SONG,
			this.tickFrequency,
			2
			)
		);

	}

}
