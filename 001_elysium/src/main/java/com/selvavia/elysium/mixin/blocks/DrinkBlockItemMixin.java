/*
 * Changes vinery's DrinkBlockItem. On the client, appendTooltip is cancelled at its start. In
 * finishUsing, every RegistrySupplier.get() call yields field_8162 instead of the supplier's
 * value.
 */
package com.selvavia.elysium.mixin.blocks;

import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import satisfyu.vinery.item.DrinkBlockItem;

@Mixin(DrinkBlockItem.class)
public class DrinkBlockItemMixin {

    @Environment(EnvType.CLIENT)
    @Inject(at = @At("HEAD"), method = "appendTooltip", cancellable = true)
    private void tooltip(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 options, CallbackInfo info) {
        // Cancelling at HEAD means the original adds none of its lines to the tooltip list.
        info.cancel();
    }

    /**
     * The redirect matches every get() call inside finishUsing, not just one chosen call, and the
     * instance is ignored.
     */
    @Redirect(method = "finishUsing", at = @At(value = "INVOKE", target = "Ldev/architectury/registry/registries/RegistrySupplier;get()Ljava/lang/Object;"))
    public Object noBottle(RegistrySupplier instance) {
        return class_1802.field_8162;
    }
}
