/*
 * Keeps class_2985 from saving or granting criteria: both save and grantCriterion are intercepted
 * at their first instruction and cancelled before their own code runs.
 */
package com.selvavia.elysium.mixin.optimisations;

import net.minecraft.class_161;
import net.minecraft.class_2985;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2985.class)
public class AdvancementSaveMixin {
	@Inject(method = "save", at = @At("HEAD"), cancellable = true)
	public void elysium$preventAdvancementsSave(CallbackInfo ci) {
		ci.cancel();
	}

	@Inject(method = "grantCriterion", at = @At("HEAD"), cancellable = true)
	public void elysium$preventCriterion(class_161 advancement, String criterionName, CallbackInfoReturnable<Boolean> cir) {
		// Setting the return value cancels the call, so every grant attempt reports false to its
		// caller.
		cir.setReturnValue(false);
	}
}
