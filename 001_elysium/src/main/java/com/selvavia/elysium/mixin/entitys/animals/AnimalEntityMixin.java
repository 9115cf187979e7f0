/*
 * Disables animal breeding for every entity this mixin applies to. The love-mode methods are
 * overwritten to do nothing or to report false, and the breed call is cancelled before its body
 * runs. Saved data always stores InLove as -1, while LoveCause is still written whenever a UUID is
 * set.
 */
package com.selvavia.elysium.mixin.entitys.animals;

import java.util.UUID;

import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1429.class)
public abstract class AnimalEntityMixin extends class_1296 {
    /**
     * Shadowed so the save method can read the UUID held by the target class; it may be null.
     */
    @Shadow @Nullable private UUID field_6744;

    protected AnimalEntityMixin(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
    }
    @Override
    @Overwrite
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("InLove", -1);
        // LoveCause is left out of the tag when no UUID is set.
        if (this.field_6744 != null) {
            nbt.method_25927("LoveCause", this.field_6744);
        }
    }

    @Overwrite
    public void method_6476(int loveTicks) {

    }
    @Overwrite
    public int method_29270 () {
        // Every call returns -1, the same value written under InLove.
        return -1;
    }
    @Overwrite
    public boolean method_6479 () {
        return false;
    }
    @Overwrite
    public void method_6477 () {
    }
    @Overwrite
    public boolean method_6474(class_1429 other) {
        return false;
    }
    /**
     * Cancelling at HEAD skips the whole breed body, so no offspring is made even when a caller
     * reaches it.
     */
    @Inject(method = "breed", at = @At("HEAD"), cancellable = true)
    public void breed(class_3218 world, class_1429 other, CallbackInfo ci) {
        ci.cancel();
    }

    @Overwrite
    public boolean method_6482() {
        return false;
    }
}
