/*
 * Cancels JuicerScreenHandler.transferSlot at its head for one slot index, returning
 * class_1799.field_8037 so the original transfer logic never runs for that slot.
 */
package com.selvavia.elysium.mixin.rank;

import com.ianm1647.expandeddelight.util.inventory.screen.JuicerScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(JuicerScreenHandler.class)
public class JuicerScreenHandlerMixin {
    @Inject(method = "transferSlot", at = @At(value = "HEAD"), cancellable = true)
    public void transfer(class_1657 player, int invSlot, CallbackInfoReturnable<class_1799> cir) {
        // Only index 4 is intercepted; any other index, valid or not, reaches the original method
        // unchanged.
        if (invSlot == 4) {
            cir.setReturnValue(class_1799.field_8037);
            cir.cancel();
        }
    }
}
