/*
 * Disables two ChaosSet behaviours for all callers: isHelmetEquipped always answers false, and
 * appendTooltip stops before adding anything for CHAOS_CROWN and CHAOS_HELMET stacks.
 */
package com.selvavia.elysium.mixin.other;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.soulsweaponry.items.armor.ChaosSet;
import net.soulsweaponry.registry.ItemRegistry;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChaosSet.class)
public class ChaosSetMixin {

	/**
	 * Returning at the head means the player argument is never inspected.
	 */
	@Inject(method = "isHelmetEquipped", at = @At("HEAD"), cancellable = true)
	private void removeCrownEffect(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
		cir.setReturnValue(false);
	}

	@Inject(method = "appendTooltip", at = @At("HEAD"), cancellable = true)
	private void removeDisabledTooltips(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context, CallbackInfo cir) {
		// Only those two items are cut short; for any other stack the original tooltip method runs
		// as usual.
		if (stack.method_31574(ItemRegistry.CHAOS_CROWN) || stack.method_31574(ItemRegistry.CHAOS_HELMET)) {
			cir.cancel();
		}
	}
}
