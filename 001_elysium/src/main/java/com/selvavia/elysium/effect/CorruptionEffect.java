/*
 * A status effect that adds four attribute modifiers and mirrors its presence in
 * ElysiumFlag.CORRUPTION_FLAG through LivingEntityAccessor. Applying sets the flag to true before
 * the superclass applies the modifiers. Removing clears the flag before the superclass removes
 * them. Both paths read the entity's method_6032 value and write it back through method_6033.
 */
package com.selvavia.elysium.effect;

import com.selvavia.elysium.ElysiumFlag;
import com.selvavia.elysium.accessor.LivingEntityAccessor;
import com.selvavia.elysium.registry.AttributeRegistry;

import java.util.UUID;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_4081;
import net.minecraft.class_5131;
import net.minecraft.class_5134;

public class CorruptionEffect extends class_1291 {
	/**
	 * Each modifier below has its own fixed UUID, passed to method_5566 as a string.
	 */
	private static final UUID SLOWNESS_UUID = UUID.fromString("747858cb-5a05-4f75-a620-2b31506e3bb8");
	private static final UUID WEAKNESS_UUID = UUID.fromString("ab801964-c0ca-4196-a593-3c6cd54f3df1");
	private static final UUID SPELL_MALUS = UUID.fromString("8d6cafc6-a9d7-461d-9c64-dd577d2de1ac");
	private static final UUID MAX_HEALTH = UUID.fromString("927b97ec-6a87-471e-89b7-5255a2cc1500");

	public CorruptionEffect(class_4081 category, int color) {
		super(category, color);
		// Three modifiers use operation field_6331 with negative amounts; the SPELL_MALUS one uses
		// field_6328 with a positive amount.
		this.method_5566(class_5134.field_23719, String.valueOf(SLOWNESS_UUID), -0.02857143, class_1322.class_1323.field_6331);
		this.method_5566(class_5134.field_23721, String.valueOf(WEAKNESS_UUID), -0.03571429, class_1322.class_1323.field_6331);
		this.method_5566(AttributeRegistry.SPELL_MALUS, String.valueOf(SPELL_MALUS), 0.03571429, class_1322.class_1323.field_6328);
		this.method_5566(class_5134.field_23716, String.valueOf(MAX_HEALTH), -0.03571429, class_1322.class_1323.field_6331);
	}

	// stop running on remove
	@Override
	public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {
		// On removal the method_6032 value is written back before super removes the modifiers.
		entity.method_6033(entity.method_6032());
		((LivingEntityAccessor)entity).elysiumTweaks$setElysiumFlag(ElysiumFlag.CORRUPTION_FLAG, false);
		super.method_5562(entity, attributes, amplifier);
	}

	// start running on apply
	@Override
	public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
		((LivingEntityAccessor)entity).elysiumTweaks$setElysiumFlag(ElysiumFlag.CORRUPTION_FLAG, true);
		super.method_5555(entity, attributes, amplifier);
		// On apply the write-back comes after super adds the modifiers, the reverse of the removal
		// order.
		entity.method_6033(entity.method_6032());
	}
}
