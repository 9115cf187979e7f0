/*
 * Makes the potion ring's stack-listing method, called with a group and a stack list, defer
 * entirely to the implementation inherited from class_1792.
 */
package com.selvavia.elysium.mixin.items;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import zabi.minecraft.extraalchemy.items.PotionRingItem;

@Mixin(PotionRingItem.class)
public class PotionRingItemMixin extends class_1792 {

	public PotionRingItemMixin(class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * Replaces the ring's own stack listing with the default item behaviour.
	 */
	@Overwrite
	public void method_7850(class_1761 group, class_2371<class_1799> stacks) {
		// The mixin extends class_1792, so super reaches that class's method_7850 and any listing
		// the ring itself defined never runs.
		super.method_7850(group, stacks);
	}
}
