/*
 * Hides spectator menu entries from anyone ElysiumAdmin.isOP rejects. For such players getCommands
 * answers with an empty list, and getCommand answers with the shadowed static field_3260 for every
 * slot. Both cancel at HEAD, so the originals never run for them, while OP players fall through to
 * the original methods.
 */
package com.selvavia.elysium.mixin.client;

import com.selvavia.elysium.api.ElysiumAdmin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_531;
import net.minecraft.class_537;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_531.class)
public abstract class SpectatorMenuMixin {

    @Shadow
    @Final
    public static class_537 field_3260;

    @Inject(method = "getCommands", at = @At("HEAD"), cancellable = true)
    public void getCommands(CallbackInfoReturnable<List<class_537>> cir) {
        // setReturnValue cancels the original, so for a non-OP player the real command list is
        // never built.
        if(!ElysiumAdmin.isOP(class_310.method_1551().field_1724)) cir.setReturnValue(new ArrayList<>());
    }

    @Inject(method = "getCommand", at = @At("HEAD"), cancellable = true)
    public void getCommand(int slot, CallbackInfoReturnable<class_537> cir) {
        // The slot index is ignored here, so every slot maps to field_3260.
        if(!ElysiumAdmin.isOP(class_310.method_1551().field_1724))
            cir.setReturnValue(field_3260);
    }
}
