/*
 * Each call hands the holder this class's EFFECT with third argument 0 and tickFrequency as the
 * second. The period comes from the one-argument DefaultSoul constructor, and the call is skipped
 * like every soul's while on cooldown.
 */
package com.selvavia.elysium.item.souls;

import com.selvavia.elysium.effect.ElysiumEffect;
import com.selvavia.elysium.registry.AttributeRegistry;

import net.minecraft.class_1293;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class SoulOfWarrior extends DefaultSoul {

	/**
	 * EFFECT adds 5 with operation field_6328 to four attributes in turn: class_5134.field_23721,
	 * class_5134.field_23724, class_5134.field_23725 and MAGIC_RESIST. Every method_5566 call
	 * returns the effect, which is why the chain can continue and be cast back to ElysiumEffect.
	 */
	public static final ElysiumEffect EFFECT = (ElysiumEffect) new ElysiumEffect(
		"soul_of_warrior",
		class_4081.field_18271,
		8171462
	).method_5566(
		class_5134.field_23721,
		"4b45e071-7712-4c6e-952f-b27cf871ccab",
		5d,
		class_1322.class_1323.field_6328
	)
	.method_5566(
		class_5134.field_23724,
		"99df2305-6244-4521-9708-2dfc427be2ff",
		5d,
		class_1322.class_1323.field_6328
	)
	.method_5566(
		class_5134.field_23725,
		"26c8c498-1ffb-493e-b9af-d3ae6945c853",
		5d,
		class_1322.class_1323.field_6328
	)
	.method_5566(
        AttributeRegistry.MAGIC_RESIST,
		"26c8c498-1ffb-493e-b9af-d3ae6945c853",
		5d,
		class_1322.class_1323.field_6328
	);

	public SoulOfWarrior() {
		super( "Hardened by endless battles, the soul feels empty yet extremely powerful" );
	}

	@Override
	public void tickPower( class_1799 stack, class_1937 world, class_1657 entity, int slot, boolean selected ) {
		entity.method_6092(new class_1293( EFFECT, this.tickFrequency, 0 ) );
	}

}
