/*
 * Adds a disconnect button to class_433 just before the ninth addDrawableChild call (ordinal = 8)
 * in initWidgets. When clicked, the button disables itself and calls method_8525 on the world. It
 * then either shows a menu.savingLevel class_424 through method_18096 when method_1542 is true, or
 * calls method_18099. Finally it opens a title screen chosen from the two flags read at the start.
 */
package com.selvavia.elysium.mixin.client.screens;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_424;
import net.minecraft.class_4325;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public class GameMenuScreenMixin extends class_437 {

    protected GameMenuScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "initWidgets", at = @At(
            value = "INVOKE", target = "Lnet/minecraft/client/gui/screen/GameMenuScreen;addDrawableChild(Lnet/minecraft/client/gui/Element;)Lnet/minecraft/client/gui/Element;",
            ordinal = 8)
    )
    public void changeDisconnect(CallbackInfo ci) {
        // The button is centred and 204 wide: with field_22789 = 400 it spans 98 to 302, and its y
        // is field_22790 / 4 + 104, e.g. 224 for a height of 480.
        this.method_37063(new class_4185(this.field_22789 / 2 - 102, this.field_22790 / 4 + 120 - 16, 204, 20, class_2561.method_43471("menu.disconnect"), (button) -> {
            // Both flags are read before the world and connection calls below, so the later branch
            // uses the state from before them.
            boolean inSingleplayer = this.field_22787.method_1542();
            boolean connectedToRealms = this.field_22787.method_1589();
            // Disabling the button first keeps a second click from repeating the sequence.
            button.field_22763 = false;
            this.field_22787.field_1687.method_8525();
            if (inSingleplayer) {
                this.field_22787.method_18096(new class_424(class_2561.method_43471("menu.savingLevel")));
            } else {
                this.field_22787.method_18099();
            }

            class_442 titleScreen = new class_442();
            // If inSingleplayer, go straight to the title screen. Otherwise, if connectedToRealms,
            // wrap it in class_4325. Otherwise open a new title screen.
            if (inSingleplayer) {
                this.field_22787.method_1507(titleScreen);
            } else if (connectedToRealms) {
                this.field_22787.method_1507(new class_4325(titleScreen));
            } else {
                this.field_22787.method_1507(new class_442());
            }

        }));
    }
}
