/*
 * Cancels KegBlockScreenHandler.transferSlot at its head for one slot index, returning
 * class_1799.field_8037 so the original transfer logic never runs for that slot.
 */
package com.selvavia.elysium.mixin.rank;

import dev.sterner.brewinandchewin.common.block.screen.KegBlockScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(KegBlockScreenHandler.class)
public class KegBlockScreenHandlerMixin {

    @Inject(method = "transferSlot", at = @At(value = "HEAD"), cancellable = true)
    public void transferSlot(class_1657 playerIn, int index, CallbackInfoReturnable<class_1799> cir) {
        // Only index 7 is intercepted; any other index, valid or not, reaches the original method
        // unchanged.
        if (index == 7) {
            cir.setReturnValue(class_1799.field_8037);
            cir.cancel();
        }
    }
}
