/*
 * Closes class_526 at the start of its init unless Util.isPermitted accepts
 * field_22787.method_1530() and the string form of method_1548().method_44717(). Any exception
 * during the check, including one from a null field_22787, also closes the screen, so a failed
 * check denies access.
 */
package com.selvavia.elysium.mixin.client.screens;

import com.selvavia.elysium.util.Util;

import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_526;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_526.class)
public abstract class SelectWorldScreenMixin extends class_437 {
    @Shadow
    public abstract void method_25419();

    protected SelectWorldScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "init", at = @At("HEAD"))
    public void noSinglePlayer(CallbackInfo ci) {
        try {
            if (!Util.isPermitted(this.field_22787.method_1530(), this.field_22787.method_1548().method_44717().toString()))
                this.method_25419();
        } catch (Exception ignored) {
            this.method_25419();
        }
    }
}
