package com.selvavia.elysium.mixin.items;

import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Raises the max stack size of two items registered with a count of 16, picked by ordinal.
 */
@SuppressWarnings("UnusedMixin")
@Mixin(class_1802.class)
public class ItemsMixin {
	/**
	 * Ordinals count occurrences of the literal 16 in Items' static initializer. Any added or
	 * removed earlier 16 shifts the target item.
	 */
	@ModifyConstant(method = "<clinit>", constant = @Constant(intValue = 16, ordinal = 31))
	private static int changeCountHoney(int constant) {
		return 64;
	}

	@ModifyConstant(method = "<clinit>", constant = @Constant(intValue = 16, ordinal = 11))
	private static int changeCountEgg(int constant) {
		return 64;
	}
}
