/*
 * Multiplies by ten every fuel value that getFuel in the air conditioning's Conditioning class
 * returns.
 */
package com.selvavia.elysium.mixin.blocks;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "io.github.lucaargolo.seasonsextras.blockentities.AirConditioningBlockEntity$Conditioning")
public class AirConditioningBlockEntityMixin {

    @Inject(method = "getFuel", at = @At("RETURN"), cancellable = true, remap = false)
    public void changeFuel(ItemVariant fuelVariant, CallbackInfoReturnable<Integer> callbackInfo) {
        // The value is scaled after the original returns. For example, 200 becomes 2000, and a
        // result of 0 stays 0, so an item without fuel value still has none.
        callbackInfo.setReturnValue(callbackInfo.getReturnValue()*10);
    }
}
