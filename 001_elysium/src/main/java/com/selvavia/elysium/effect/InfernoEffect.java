/*
 * A status effect with a fixed category and color that calls method_5643 on the entity with a
 * shared source named "inferno" whenever the duration is a multiple of 20.
 */
package com.selvavia.elysium.effect;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class InfernoEffect extends class_1291 {
	private static final class_1282 source = new class_1282("inferno");

	public InfernoEffect() {
		super(class_4081.field_18272, 0xff2d1d);
	}

	public boolean method_5552(int duration, int amplifier) {
		// Durations 60, 40 and 20 pass, 59 does not.
		return duration % 20 == 0;
	}

	@Override
	public void method_5572(class_1309 entity, int amplifier) {
		float health = entity.method_6032();
		if (health <= 0.0f) {
			return;
		}
		// The amount is amplifier + 1, so amplifier 2 gives 3; entities at 0 health or less were
		// skipped above.
		entity.method_5643(source, amplifier + 1);
	}

	@Override
	public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
		super.method_5555(entity, attributes, amplifier);
	}

	public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {
		super.method_5562(entity, attributes, amplifier);
	}
}
