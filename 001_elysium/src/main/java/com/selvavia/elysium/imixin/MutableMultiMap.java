/*
 * Lets code reach attribute fields on the items it is mixed into through one interface. Only
 * setAttributes must be implemented; every other accessor throws unless the mixin overrides it, so
 * callers must know which item they hold.
 */
package com.selvavia.elysium.imixin;

import com.google.common.collect.Multimap;
import com.magistuarmory.item.WeaponType;

import net.minecraft.class_1320;
import net.minecraft.class_1322;

/**
 * Added by mixins to items whose attribute modifiers Elysium replaces. Each mixin implements the
 * accessors its target has; the rest are not supported on that item and throw.
 */
public interface MutableMultiMap {

	void setAttributes(Multimap<class_1320, class_1322> attributes);

	default Multimap<class_1320, class_1322> getDefaultModifiers() {
		throw unsupported("getDefaultModifiers");
	}

	default void setDefaultModifiers(Multimap<class_1320, class_1322> modifiers) {
		throw unsupported("setDefaultModifiers");
	}

	default Multimap<class_1320, class_1322> getAttributeModifiers() {
		throw unsupported("getAttributeModifiers");
	}

	default void setAttributeModifiers(Multimap<class_1320, class_1322> modifiers) {
		throw unsupported("setAttributeModifiers");
	}

	default WeaponType getType() {
		throw unsupported("getType");
	}

	default void setType(WeaponType type) {
		throw unsupported("setType");
	}

	default void setIsSilver(boolean silver) {
		throw unsupported("setIsSilver");
	}

	default void setSilverAttackDamage(float damage) {
		throw unsupported("setSilverAttackDamage");
	}

	/**
	 * getClass gives the implementing class, so the message names the actual item class after "is
	 * not available on".
	 */
	private UnsupportedOperationException unsupported(String accessor) {
		return new UnsupportedOperationException(accessor + " is not available on " + getClass().getName());
	}
}
