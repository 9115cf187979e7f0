/*
 * The head injection cancels setFire before its original body runs, so whatever that body would
 * change on the instance is not applied; the shadow only exposes the class's existing method_5515
 * so it can be called here.
 */
package com.selvavia.elysium.mixin.other;

import net.minecraft.class_1282;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes setFire return the result of the shadowed damage source method instead.
 */
@Mixin(class_1282.class)
public abstract class DamageSourceMixin {

	@Shadow
	public abstract class_1282 method_5515();

	@Inject(method = "setFire", at = @At("HEAD"), cancellable = true)
	public void setFire(CallbackInfoReturnable<class_1282> cir) {
		cir.setReturnValue(method_5515());
	}

}
