/*
 * Turns the int constant 16 in BCObjects.drinkItem into 64; with no ordinal given, every matching
 * occurrence of 16 in that method is replaced.
 */
package com.selvavia.elysium.mixin.other;

import dev.sterner.brewinandchewin.common.registry.BCObjects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(BCObjects.class)
public interface BCObjectsMixin {

	@ModifyConstant(method = "drinkItem", constant = @Constant(intValue = 16))
	private static int changeStack(int constant) {
		return 64;
	}

}
