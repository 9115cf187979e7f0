/*
 * On each call from DefaultSoul, hands the holder a class_1293 built from EFFECT, with
 * tickFrequency as the second argument. Through the one-argument constructor, the first call comes
 * on the 20th inventory tick and later calls every tickFrequency ticks.
 */
package com.selvavia.elysium.item.souls;

import com.selvavia.elysium.effect.ElysiumEffect;

import net.minecraft.class_1293;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class SoulOfCoward extends DefaultSoul {

	/**
	 * EFFECT carries a single modifier of 0.4 on class_5134.field_23719 with operation field_6328.
	 */
	public static final ElysiumEffect EFFECT = (ElysiumEffect) new ElysiumEffect(
		"soul_of_coward",
		class_4081.field_18271,
		8171462
	).method_5566(
		class_5134.field_23719,
		"90fca505-d273-4b31-bdd4-ee279020c284",
		0.4F,
		class_1322.class_1323.field_6328
	);

	public SoulOfCoward() {
		super("You can feel the soul attempting to run away, dragging you with it");
	}

	@Override
	public void tickPower( class_1799 stack, class_1937 world, class_1657 entity, int slot, boolean selected ) {
		entity.method_6092(new class_1293(EFFECT, this.tickFrequency ) );
	}

}
