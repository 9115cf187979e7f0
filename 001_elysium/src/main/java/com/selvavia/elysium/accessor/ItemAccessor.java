/*
 * Subclasses class_1792 only to expose its inherited static UUIDs field_8006 and field_8001
 * through public static getters.
 */
package com.selvavia.elysium.accessor;

import java.util.UUID;

import net.minecraft.class_1792;

public abstract class ItemAccessor extends class_1792 {

	public ItemAccessor(class_1792.class_1793 settings) {
		super(settings);
	}

	public static UUID ATTACK_DAMAGE_MODIFIER_ID() {
		return field_8006;
	}

	public static UUID ATTACK_SPEED_MODIFIER_ID() {
		return field_8001;
	}

}
