/*
 * Extends class_922 renderers in two ways. On construction it adds one WingsFeature per entry of
 * ElysiumClient.WINGS. It also hides name and level labels unless the local player holds an active
 * PowerTypeRegistry.NAMETAGS power. Both label hooks read that power through PowerHolderComponent
 * on class_310.method_1551().field_1724, right after the target calls getScoreboardTeam, and force
 * false when the power is missing or inactive. The level hook targets a method added by another
 * mod and is skipped when it is absent, since require = 0.
 */
package com.selvavia.elysium.mixin.client.renderer;

import com.selvavia.elysium.client.ElysiumClient;
import com.selvavia.elysium.feature.WingsFeature;
import com.selvavia.elysium.registry.PowerTypeRegistry;

import io.github.apace100.apoli.component.PowerHolderComponent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_897;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_922.class, priority = 1100)
public abstract class LivingEntityRendererMixin<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {

    protected LivingEntityRendererMixin(class_5617.class_5618 ctx) {
        super(ctx);
    }

    /**
     * The invoker exposes the target's addFeature so the constructor hook can register features;
     * its boolean result is ignored.
     */
    @Invoker("addFeature")
    @Environment(EnvType.CLIENT)
    protected abstract boolean addFeature(class_3887<?, ?> feature);

    @Inject(at = @At("RETURN"), method = "<init>")
    @Environment(EnvType.CLIENT)
    public void onInit(class_5617.class_5618 ctx, class_583<?> model, float shadowRadius, CallbackInfo ci) {
        // Adds one WingsFeature per WINGS entry, each built from this same renderer with identical
        // arguments, because the index is not passed on; an empty WINGS adds nothing.
        for (int i = 0; i < ElysiumClient.WINGS.size(); i++) {
            // The cast through Object is needed because the compiler sees this as the mixin type,
            // while at runtime the code runs inside class_922.
            addFeature(new WingsFeature<>((class_922<?, ?>) (Object) this));
        }
    }

    @Inject(
            method = "hasLabel(Lnet/minecraft/entity/LivingEntity;)Z",
            at = @At(
                    value = "INVOKE",
                    target = "net/minecraft/client/network/ClientPlayerEntity.getScoreboardTeam()Lnet/minecraft/scoreboard/AbstractTeam;",
                    shift = At.Shift.AFTER
            ),
            cancellable = true
    )
    public void hideNamePlate(T livingEntity, CallbackInfoReturnable<Boolean> cir) {
        // Asserts only run when the JVM enables them; the lookup below needs field_1724 to be set.
        assert class_310.method_1551().field_1724 != null: "Why are we rendering the player when we're not playing??";
        var component = PowerHolderComponent.KEY.get(class_310.method_1551().field_1724);

        // Only an owned and active NAMETAGS power keeps the original hasLabel logic, since
        // returning leaves the callback uncancelled.
        if (component.hasPower(PowerTypeRegistry.NAMETAGS) && component.getPower(PowerTypeRegistry.NAMETAGS).isActive()) {
            return;
        }

        // In any other case, including an owned but inactive power, hasLabel reports false for
        // every entity.
        cir.setReturnValue(false);
    }

    @Inject(
            method = "playerex_shouldRenderLevel",
            at = @At(value = "INVOKE",
                    target = "net/minecraft/client/network/ClientPlayerEntity.getScoreboardTeam()Lnet/minecraft/scoreboard/AbstractTeam;",
                    shift = At.Shift.AFTER,
                    remap = true
            ),
            cancellable = true,
            remap = false,
            require = 0 // <-- optional: the target method is added by another mod
    )
    public void hideLevelPlate(T livingEntity, CallbackInfoReturnable<Boolean> cir) {
        assert class_310.method_1551().field_1724 != null: "Why are we rendering the player when we're not playing??";
        var component = PowerHolderComponent.KEY.get(class_310.method_1551().field_1724);

        // Same rule as hideNamePlate: an active NAMETAGS power keeps the level label, and anything
        // else forces false.
        if (component.hasPower(PowerTypeRegistry.NAMETAGS) && component.getPower(PowerTypeRegistry.NAMETAGS).isActive()) {
            return;
        }

        cir.setReturnValue(false);
    }
}
