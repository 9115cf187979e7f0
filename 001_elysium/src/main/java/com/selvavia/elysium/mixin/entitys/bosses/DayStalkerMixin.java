/*
 * Adjusts the DayStalker boss in four ways. Its attribute builder is replaced before
 * createBossAttributes runs, and the heal call inside mobTick is dropped. Each amount passed to
 * the parent damage call is capped at 10, and the aoe damage argument in mobTick is fixed at 15.
 */
package com.selvavia.elysium.mixin.entitys.bosses;

import net.minecraft.class_1588;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.soulsweaponry.config.ConfigConstructor;
import net.soulsweaponry.entity.mobs.DayStalker;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DayStalker.class)
public class DayStalkerMixin {
    @Inject(method = "createBossAttributes", at = @At("HEAD"), cancellable = true)
    private static void createBossAttributes(CallbackInfoReturnable<class_5132.class_5133> cir) {
        // Health comes from the boss mod's config, and the other attributes are fixed numbers
        // added on top of the builder from method_26918. setReturnValue on a cancellable inject
        // already cancels the original.
        cir.setReturnValue(class_1588.method_26918().method_26868(class_5134.field_23717, 120.).method_26868(class_5134.field_23716, ConfigConstructor.day_stalker_health).method_26868(class_5134.field_23719, 0.3D).method_26868(class_5134.field_23721, 10.).method_26868(class_5134.field_23718, 10.).method_26868(class_5134.field_23724, 10.).method_26868(class_5134.field_23720, 0.8D));
    }
    @Redirect(method = "mobTick", at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/mobs/DayStalker;heal(F)V"))
    public void noHeal(DayStalker instance, float amount) {

    }
    @ModifyArg(method = "damage", at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/mobs/BossEntity;damage(Lnet/minecraft/entity/damage/DamageSource;F)Z"), index = 1)
    public float changeMaximum(float damage) {
        // For example, 25 becomes 10 and 7 stays 7; index 1 targets the float amount argument.
        if (damage >10f) {
            return 10f;
        } else {
            return damage;
        }
    }
    @ModifyArg(method = "mobTick", at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/ai/goal/DayStalkerGoal;aoe(DFF)V"), index = 1)
    public float changedAoe(float damage) {
        // Whatever value mobTick computed is discarded; index 1 is the first float after the
        // double.
        return 15f;
    }

}
