/*
 * Rewrites the first two buttons the title screen adds in initWidgetsNormal, gating both on
 * Util.isPermitted. When the check passes, the singleplayer and multiplayer buttons are rebuilt at
 * their usual places. When the check fails or throws, no singleplayer button is added. The
 * multiplayer slot then becomes a button that connects to the address from Util.getIp. Each
 * redirect runs the check on its own, so the two buttons agree only while it gives the same answer
 * both times.
 */
package com.selvavia.elysium.mixin.client.screens;

import com.selvavia.elysium.util.Util;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_2561;
import net.minecraft.class_364;
import net.minecraft.class_412;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_4749;
import net.minecraft.class_500;
import net.minecraft.class_526;
import net.minecraft.class_639;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_442.class)
public class TitleScreenMixin extends class_437 {
    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }
    /**
     * Takes the place of the first addDrawableChild call (ordinal 0) and ignores the original
     * element. Returning null means nothing is added for this slot.
     */
    @Redirect(method = "initWidgetsNormal", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screen/TitleScreen;addDrawableChild(Lnet/minecraft/client/gui/Element;)Lnet/minecraft/client/gui/Element;",ordinal = 0))
    public class_364 noSingePlayer(class_442 instance, class_364 element) {
        try {
            // The check reads two values from the client, one turned into a string. Any exception
            // from it falls to the catch and also leaves the button out.
            if (!Util.isPermitted(field_22787.method_1530(), field_22787.method_1548().method_44717().toString()))
                return null;
            // x = width/2 - 100 centres the 200-wide button, and y = height/4 + 48 is the first
            // row; on a 480-high screen that is y = 168.
            return this.method_37063(
                    new class_4185(this.field_22789 / 2 - 100, this.field_22790 / 4 + 48, 200, 20, class_2561.method_43471("menu.singleplayer"), (button) ->{
                // Opens a class_526 screen with this title screen as its parent.
                field_22787.method_1507(new class_526(this));
            }));
        } catch (Exception e) {
            // A failure here hides the singleplayer button rather than letting the exception break
            // screen setup.
            return null;
        }
    }

    @Redirect(method = "initWidgetsNormal", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screen/TitleScreen;addDrawableChild(Lnet/minecraft/client/gui/Element;)Lnet/minecraft/client/gui/Element;",ordinal = 1))
    public class_364 customMultiplayerButton(class_442 instance, class_364 element, @Local class_4185.class_5316 tooltipSupplier, @Local boolean bl) {
        try {
            // If permitted, the multiplayer button goes one row (24 px) below singleplayer and
            // returns early. On failure or an exception, control falls through to the join button
            // below.
            if (Util.isPermitted(field_22787.method_1530(), field_22787.method_1548().method_44717().toString()))
                return this.method_37063(
                        new class_4185(this.field_22789 / 2 - 100, this.field_22790 / 4 + 48 + 24, 200, 20, class_2561.method_43471("menu.multiplayer"), (button) ->{
                    // An options flag picks which of two screens to open, and both get this screen
                    // as their parent.
                    class_437 screen = this.field_22787.field_1690.field_21840 ? new class_500(this) : new class_4749(this);
                    this.field_22787.method_1507((class_437)screen);
                }, tooltipSupplier));
        } catch (Exception ignored) {}

        // Otherwise the multiplayer button is replaced by one that joins the server directly
        return this.method_37063(
                        new class_4185(this.field_22789 / 2 - 100, this.field_22790 / 4 + 48 + 12, 200, 20, class_2561.method_30163("Entra in ElysiumCraft"), (button) ->{
                    // Parses Util.getIp into an address and connects straight to it, passing null
                    // as the last argument.
                    class_412.method_36877(this, field_22787, class_639.method_2950(Util.getIp()), null);
                }, tooltipSupplier));
    }
}
