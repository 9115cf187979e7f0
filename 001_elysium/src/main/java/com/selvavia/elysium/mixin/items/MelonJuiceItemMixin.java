/*
 * Removes MelonJuiceItem's consume effects and tooltip lines and raises its stack count.
 */
package com.selvavia.elysium.mixin.items;

import com.nhoryzon.mc.farmersdelight.item.ConsumableItem;
import com.nhoryzon.mc.farmersdelight.item.MelonJuiceItem;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MelonJuiceItem.class)
public abstract class MelonJuiceItemMixin extends ConsumableItem {
	public MelonJuiceItemMixin(class_1792.class_1793 settings) {
		super(settings);
	}

	@Inject(
			method = "affectConsumer",
			at = @At("HEAD"),
			cancellable = true
	)
	public void noEffect(class_1799 stack, class_1937 world, class_1309 user, CallbackInfo ci) {
		// Cancelling at HEAD skips all of affectConsumer, so drinking applies none of the effects
		// it would add, while anything the caller does around this call still happens.
		ci.cancel();
	}

	/**
	 * The empty body adds no tooltip lines for this item.
	 */
	@Override
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {

	}

	/**
	 * With no ordinal given, every int constant 16 in the constructor becomes 64, not just the
	 * first one.
	 */
	@ModifyConstant(method = "<init>", constant = @Constant(intValue = 16))
	private static int changeCount(int constant) {
		return 64;
	}
}
