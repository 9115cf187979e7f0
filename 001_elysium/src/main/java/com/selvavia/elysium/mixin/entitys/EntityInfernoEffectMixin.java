/*
 * Makes living entities under the INFERNO status effect count as burning and stops their
 * extinguish sound from playing.
 */
package com.selvavia.elysium.mixin.entitys;

import com.selvavia.elysium.registry.StatusEffectRegistry;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public class EntityInfernoEffectMixin {
    /**
     * At HEAD, forces isOnFire to true for a living entity with INFERNO; any other entity falls
     * through to the normal check.
     */
    @Inject(method = "isOnFire", at = @At("HEAD"), cancellable = true)
    private void elysium$isOnFire(CallbackInfoReturnable<Boolean> cir) {
        class_1297 ent = (class_1297)(Object) this;
        if (ent instanceof class_1309 living && living.method_6059(StatusEffectRegistry.INFERNO)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Cancelled at HEAD while INFERNO is active, so the sound never plays for that entity.
     */
    @Inject(method = "playExtinguishSound", at = @At("HEAD"), cancellable = true)
    private void elysium$playExtinguishSound(CallbackInfo cir) {
        class_1297 ent = (class_1297)(Object) this;
        if (ent instanceof class_1309 living && living.method_6059(StatusEffectRegistry.INFERNO)) {
            cir.cancel();
        }
    }
}
