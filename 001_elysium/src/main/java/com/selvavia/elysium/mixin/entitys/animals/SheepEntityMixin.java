/*
 * Before the sheep's interactMob runs, a fixed result is given for the item field_8868, and every
 * other stack gets the animal parent's handler result instead. Either way the sheep's own
 * interaction body is skipped. Offspring creation also returns null.
 */
package com.selvavia.elysium.mixin.entitys.animals;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1472;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1472.class)
public class SheepEntityMixin extends class_1429 {
    protected SheepEntityMixin(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
    }
    @Inject(method = "interactMob", at = @At("HEAD"), cancellable = true)
    public void interactMob(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1799 itemStack = player.method_5998(hand);
        if(!itemStack.method_31574(class_1802.field_8868)){
            // super here reaches the parent's method_5992, bypassing the sheep's version, and
            // setReturnValue also cancels the original body.
            cir.setReturnValue(super.method_5992(player, hand));
        }
        else{
            // For this single item, the fixed result field_5814 is returned and the sheep is not
            // touched.
            cir.setReturnValue(class_1269.field_5814);
        }

    }
    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null;
    }
}
