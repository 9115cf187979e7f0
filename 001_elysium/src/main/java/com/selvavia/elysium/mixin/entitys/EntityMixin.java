/*
 * Changes entity behaviour in three ways. A player whose INVISIBILITY_SHADOW power is active with
 * a value above zero spawns no sprint particles and skips onSwimmingStart. Pehkui's sneaking
 * movement adjustment is cut short. A server player whose move has a horizontal component gets
 * method_14234 called. Priority 1500 applies this mixin after mixins of default priority.
 */
package com.selvavia.elysium.mixin.entitys;

import com.bawnorton.mixinsquared.TargetHandler;
import com.selvavia.elysium.registry.PowerTypeRegistry;

import io.github.apace100.apoli.component.PowerHolderComponent;

import net.minecraft.class_1297;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1297.class, priority = 1500)
public abstract class EntityMixin {
    @Shadow public abstract boolean method_31747();

    @Shadow public abstract boolean method_5767();

    @Inject(method = "shouldSpawnSprintingParticles", at = @At("HEAD"), cancellable = true)
    private void shouldSpawnSprintingParticles(CallbackInfoReturnable<Boolean> cir) {
        // Goes on only when method_31747 is true; otherwise the normal result stands.
        if (!method_31747()) return;
        if ((class_1297) (Object) this instanceof class_1657 playerEntity) {
            PowerHolderComponent component = PowerHolderComponent.KEY.get(playerEntity);
            // All three conditions must hold: the power is held, it is active, and its value is
            // positive. A value of 0 leaves the particles on.
            if (component.hasPower(PowerTypeRegistry.INVISIBILITY_SHADOW) && component.getPower(PowerTypeRegistry.INVISIBILITY_SHADOW).isActive() && component.getPower(PowerTypeRegistry.INVISIBILITY_SHADOW).getValue() > 0) {
                cir.setReturnValue(false);
            }
        }
    }

    // Cancels Pehkui's sneaking movement adjustment by returning the movement unchanged
    @TargetHandler(
            mixin = "virtuoel.pehkui.mixin.EntityMixin",
            name = "pehkui$move$adjustMovementForSneaking",
            prefix = "modify"
    )
    @Inject(
            method = "@MixinSquared:Handler",
            at = @At("HEAD"),
            cancellable = true
    )
    public void sameMovement(class_243 movement, class_1313 type, CallbackInfoReturnable<class_243> cir) {
        // Returning the incoming vector at HEAD skips the handler's whole body.
        cir.setReturnValue(movement);
    }

    @Inject(method = "onSwimmingStart", at = @At("HEAD"), cancellable = true)
    private void onSwimmingStart(CallbackInfo ci) {
        // Same gate as for sprint particles: method_31747 must be true and the entity must be a
        // player.
        if (!method_31747()) return;
        if ((class_1297) (Object) this instanceof class_1657 playerEntity) {
            PowerHolderComponent component = PowerHolderComponent.KEY.get(playerEntity);
            if (component.hasPower(PowerTypeRegistry.INVISIBILITY_SHADOW) && component.getPower(PowerTypeRegistry.INVISIBILITY_SHADOW).isActive() && component.getPower(PowerTypeRegistry.INVISIBILITY_SHADOW).getValue() > 0) {
                // Cancelling at HEAD skips everything onSwimmingStart would do for that player.
                ci.cancel();
            }
        }
    }

    /**
     * Runs just before move calls setPosition, so only moves that reach that call are counted.
     */
    @Inject(method = "move", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;setPosition(DDD)V"))
    public void updateTime(class_1313 movementType, class_243 movement, CallbackInfo ci) {
        if ((class_1297) (Object) this instanceof class_3222 serverPlayerEntity) {
            if (movement != null) {
                // Only a nonzero field_1352 or field_1350 triggers the call; a movement with both
                // at zero is ignored, whatever its other component.
                if (movement.field_1352 != 0 || movement.field_1350 != 0)
                    serverPlayerEntity.method_14234();
            }
        }
    }
}
