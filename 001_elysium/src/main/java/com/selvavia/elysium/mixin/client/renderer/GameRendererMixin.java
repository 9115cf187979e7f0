/*
 * Forces the night vision strength to 1.0 for any entity that has
 * StatusEffectRegistry.NIGHT_VISION_SONG with a positive method_5584 value, overriding what
 * getNightVisionStrength computed; other entities keep the original return value.
 */
package com.selvavia.elysium.mixin.client.renderer;

import com.selvavia.elysium.registry.StatusEffectRegistry;

import net.minecraft.class_1309;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public class GameRendererMixin {
    @Inject(method = "getNightVisionStrength", at = @At("RETURN"), cancellable = true)
    private static void getNightVisionStrength(class_1309 entity, float tickDelta, CallbackInfoReturnable<Float> cir) {
        if(entity.method_6059(StatusEffectRegistry.NIGHT_VISION_SONG)) {
            // method_6112 is read only after method_6059 confirmed the effect is present; a value
            // of 0 or below leaves the original result untouched.
            int i = entity.method_6112(StatusEffectRegistry.NIGHT_VISION_SONG).method_5584();
            if (i > 0) {
                cir.setReturnValue(1.0f);
                cir.cancel();
            }
        }
    }
}
