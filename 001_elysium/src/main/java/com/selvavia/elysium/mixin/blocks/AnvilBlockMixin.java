/*
 * Makes getLandingState give back the falling state it was passed, whatever the original computed.
 */
package com.selvavia.elysium.mixin.blocks;

import net.minecraft.class_2199;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2199.class)
public class AnvilBlockMixin {

    @Inject(method = "getLandingState", at = @At("RETURN"), cancellable = true)
    private static void noDamageAnvil(class_2680 fallingState, CallbackInfoReturnable<class_2680> callbackInfo) {
        // Because this runs at RETURN, the original logic still runs in full and only its result
        // is replaced.
        callbackInfo.setReturnValue(fallingState);
    }
}
