/*
 * Makes tracking goals owned by class_1588 mobs give up a class_1657 target that holds an active
 * INVISIBILITY_SHADOW power whose value is exactly 10. The check runs at the head of
 * shouldContinue; on a match the result is forced to false, otherwise the original method runs
 * unchanged.
 */
package com.selvavia.elysium.mixin.entitys.goals;

import com.selvavia.elysium.registry.PowerTypeRegistry;

import io.github.apace100.apoli.component.PowerHolderComponent;

import net.minecraft.class_1308;
import net.minecraft.class_1405;
import net.minecraft.class_1588;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1405.class)
public class TrackTargetGoalMixin {

    /**
     * Shadowed goal owner; its method_5968 result is the target examined below.
     */
    @Shadow @Final protected class_1308 field_6660;

    @Inject(method = {"shouldContinue"}, at = @At(value = "HEAD"), cancellable = true)
    public void noShadow(CallbackInfoReturnable<Boolean> cir) {

        // A null result from method_5968 leaves shouldContinue untouched.
        if (field_6660.method_5968() != null) {
            if (field_6660 instanceof class_1588) {
                if (field_6660.method_5968() instanceof class_1657 playerEntity) {
                    // The component lookup runs only after the target is known to be a class_1657.
                    PowerHolderComponent component = PowerHolderComponent.KEY.get(playerEntity);
                    if (component.hasPower(PowerTypeRegistry.INVISIBILITY_SHADOW)) {
                        if (component.getPower(PowerTypeRegistry.INVISIBILITY_SHADOW).isActive()) {
                            // Only a value of exactly 10 drops the target; any other value, such
                            // as 9, falls through to the original logic.
                            if (component.getPower(PowerTypeRegistry.INVISIBILITY_SHADOW).getValue() == 10) {
                                // Setting a return value on this cancellable callback ends
                                // shouldContinue before its original body.
                                cir.setReturnValue(false);
                            }
                        }
                    }
                }
            }
       }
    }
}
