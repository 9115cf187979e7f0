/*
 * Skips randomTick of ErbapipaCropBlock entirely unless world.method_8311(pos) is true.
 */
package com.selvavia.elysium.mixin.blocks;

import frenk.eypipes.block.ErbapipaCropBlock;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ErbapipaCropBlock.class)
public class ErbapipaCropBlockMixin {

    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    public void extraConditions(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo info) {
        // When the check fails, the whole original randomTick is cancelled, so nothing in it runs
        // on that tick.
        if (!world.method_8311(pos)) {
            info.cancel();
        }
    }

}
