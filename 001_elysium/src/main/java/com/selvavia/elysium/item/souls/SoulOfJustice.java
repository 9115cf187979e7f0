/*
 * Each call hands the holder class_1294.field_5919 with third argument 5 and this class's EFFECT
 * with 0. Both take tickFrequency as the second argument, on the default period of the
 * one-argument constructor.
 */
package com.selvavia.elysium.item.souls;

import com.selvavia.elysium.effect.ElysiumEffect;
import com.selvavia.elysium.registry.AttributeRegistry;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class SoulOfJustice extends DefaultSoul {
	/**
	 * EFFECT stacks three modifiers, all with operation field_6328 and each under its own UUID
	 * string: 10 on class_5134.field_23724, 10 on class_5134.field_23725 and 0.5 on MAGIC_RESIST.
	 */
	public static final ElysiumEffect EFFECT = (ElysiumEffect) new ElysiumEffect(
		"soul_of_justice",
		class_4081.field_18271,
		8171462
	).method_5566(
		class_5134.field_23724,
		"f96487c6-9d51-421a-b110-1f2e5f218b73",
		10d,class_1322.class_1323.field_6328
	).method_5566(
		class_5134.field_23725,
		"1a21849d-6b2d-4e6e-ac0a-9e962b4af96a",
		10d,class_1322.class_1323.field_6328
	).method_5566(
        AttributeRegistry.MAGIC_RESIST,
		"ec4a2eb6-8fb5-4d0e-a793-ffc3f78e7fa9",
		0.5d,class_1322.class_1323.field_6328
	);

	public SoulOfJustice() {
		super("As blind as justice, as solid as the sentence");
	}

	@Override
	public void tickPower( class_1799 stack, class_1937 world, class_1657 entity, int slot, boolean selected ) {
		entity.method_6092(new class_1293(class_1294.field_5919, this.tickFrequency, 5 ) );
		entity.method_6092(new class_1293(EFFECT, this.tickFrequency, 0 ) );
	}
}
