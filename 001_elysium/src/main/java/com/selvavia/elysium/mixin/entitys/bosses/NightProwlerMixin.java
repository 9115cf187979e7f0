/*
 * Replaces the NightProwler attribute builder before createBossAttributes runs. Health is taken
 * from the boss mod's config, and the remaining attributes use fixed values on top of the builder
 * from method_26918.
 */
package com.selvavia.elysium.mixin.entitys.bosses;

import net.minecraft.class_1588;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.soulsweaponry.config.ConfigConstructor;
import net.soulsweaponry.entity.mobs.NightProwler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NightProwler.class)
public class NightProwlerMixin {

    @Inject(method = "createBossAttributes", at = @At("HEAD"), cancellable = true)
    private static void changeDamage(CallbackInfoReturnable<class_5132.class_5133> cir) {
        // This has the same shape as the DayStalker builder, except that the first attribute is
        // 150 here instead of 120.
        cir.setReturnValue(class_1588.method_26918().method_26868(class_5134.field_23717, 150.).method_26868(class_5134.field_23716,
                ConfigConstructor.night_prowler_health).method_26868(class_5134.field_23719, 0.3D).method_26868(class_5134.field_23721, 10.).method_26868(class_5134.field_23718, 10.).method_26868(class_5134.field_23724, 10.).method_26868(class_5134.field_23720, 0.8));
        // setReturnValue has already cancelled the call, so this keeps the same outcome.
        cir.cancel();
    }
}
