/*
 * One mixin serves both FoodBlockItem and IndulgentDelightItem. It cancels appendTooltip at its
 * start on the client, so neither class adds tooltip lines of its own.
 */
package com.selvavia.elysium.mixin.blocks;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import satisfy.bakery.item.FoodBlockItem;
import satisfy.bakery.item.IndulgentDelightItem;

@Mixin({ FoodBlockItem.class, IndulgentDelightItem.class })
public class FoodBlockItemMixin {

    // Environment CLIENT limits this injector to the client.
    @Environment(EnvType.CLIENT)
    @Inject(at = @At("HEAD"), method = "appendTooltip", cancellable = true)
    private void tooltip(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 options, CallbackInfo info) {
        // Cancelling at HEAD skips the whole original body for both target classes.
        info.cancel();
    }
}
