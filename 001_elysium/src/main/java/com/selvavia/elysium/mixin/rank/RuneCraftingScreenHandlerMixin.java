/*
 * Adds rank handling to the rune crafting handler. canTakeOutput is turned false when the player's
 * "alchemist-runes" limit is exhausted. Each take with a positive count on the server is reported
 * with a ranking command for the crafting altar id. method_7601 returns class_1799.field_8037 for
 * index 2 instead of delegating.
 */
package com.selvavia.elysium.mixin.rank;

import com.selvavia.elysium.util.Util;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_4861;
import net.runes.crafting.RuneCraftingRecipe;
import net.runes.crafting.RuneCraftingScreenHandler;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RuneCraftingScreenHandler.class)
public abstract class RuneCraftingScreenHandlerMixin extends class_4861 {

    @Shadow
    @Nullable
    private RuneCraftingRecipe currentRecipe;

    public RuneCraftingScreenHandlerMixin(@Nullable class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
        super(type, syncId, playerInventory, context);
    }

    /**
     * Runs at the tail of onTakeOutput, after the original has finished, and only when the count
     * is positive and method_3816 holds on the player's server.
     */
    @Inject(method = "onTakeOutput", at = @At(value = "TAIL"))
    public void exp(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (stack.method_7947() > 0) {
            if (player.method_5682() != null && player.method_5682().method_3816()) {
                player.method_5682().kjs$runCommand(
                        "execute as " + player.method_5820() + " run ranking picked " + stack.method_7947() + " \"runes:crafting_altar\""
                );
            }
        }
    }

    /**
     * Index 2 yields class_1799.field_8037 without calling the parent; other indices use the
     * inherited method_7601.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return index == 2 ? class_1799.field_8037 : super.method_7601(player, index);
    }

    /**
     * Acts only on a true original result and a class_3222 player, with the server read from
     * field_22482. Only a limit of exactly 0 blocks, so a value of -1 leaves true in place.
     * Blocking shows the message, runs method_7595 on this handler and on the player's field_7512,
     * and returns false.
     */
    @Inject(method = "canTakeOutput", at = @At("RETURN"), cancellable = true)
    public void limitOutput(class_1657 player, boolean present, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValue()) {
            if (this.field_22482.method_5682() != null && this.field_22482.method_5682().method_3816()) {
                if (player instanceof class_3222 serverPlayer) {
                    int result = Util.scoreboardResultLimits(serverPlayer, "alchemist-runes");
                    if (result == 0) {
                        // Giusto un messaggetto che appare sullo schermo
                        serverPlayer.method_7353(class_2561.method_43470("Sei troppo stanco per farlo"), true);
                        this.method_7595(player);
                        player.field_7512.method_7595(player);
                        cir.setReturnValue(false);
                    }
                }
            }
        }
    }
}
