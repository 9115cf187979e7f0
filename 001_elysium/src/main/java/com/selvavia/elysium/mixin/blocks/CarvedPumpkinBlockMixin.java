/*
 * Cancels two methods of class_2276, onBlockAdded and trySpawnEntity, at their start, so neither
 * body ever runs.
 */
package com.selvavia.elysium.mixin.blocks;

import net.minecraft.class_1937;
import net.minecraft.class_2276;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2276.class)
public class CarvedPumpkinBlockMixin {

    @Inject(method = "onBlockAdded", at = @At("HEAD"), cancellable = true)
    public void noCheckGolem(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify, CallbackInfo info) {
        // Cancelling at HEAD skips every step of onBlockAdded for this block, not only a spawn
        // check.
        info.cancel();
    }

    @Inject(method = "trySpawnEntity", at = @At("HEAD"), cancellable = true)
    public void noSnowGolem(class_1937 world, class_2338 pos, CallbackInfo info) {
        // trySpawnEntity returns at once, so no entity is created from it however it is reached.
        info.cancel();
    }
}
