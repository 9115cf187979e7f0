/*
 * Cancels the trigger method of class_4558 as soon as it is entered, so its body never runs for
 * any caller and nothing it would do happens.
 */
package com.selvavia.elysium.mixin.optimisations;

import net.minecraft.class_4558;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4558.class)
public class AbstractCriterionMixin {

	@Inject(method = "trigger", at = @At("HEAD"), cancellable = true)
	public void elysium$noTrigger(CallbackInfo ci) {
		ci.cancel();
	}

}
