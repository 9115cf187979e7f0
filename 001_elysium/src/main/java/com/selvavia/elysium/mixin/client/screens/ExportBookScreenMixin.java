/*
 * Adds a guard to ExportBookScreen's method_25426. After the base setup, the screen closes itself
 * when there is no field_1724 player. It also closes when the main-hand item is neither
 * class_1802.field_8360 nor class_1802.field_8674, or when it is field_8360 with an "author" tag
 * value different from player.method_5820(). The last two cases also send the player a message
 * explaining why.
 */
package com.selvavia.elysium.mixin.client.screens;

import com.nebspacefarer.stendhal.screens.ExportBookScreen;

import java.util.Objects;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ExportBookScreen.class)
public abstract class ExportBookScreenMixin extends class_437 {

    protected ExportBookScreenMixin(class_2561 title) {
        super(title);
    }

    @Shadow
    public abstract void method_25419();

    @Override
    protected void method_25426() {
        // The base setup runs before the checks, so a rejected screen is built and then closed at
        // once.
        super.method_25426();

        class_1657 player = class_310.method_1551().field_1724;

        if(player == null) {
            this.method_25419();
            return;
        }

        class_1799 stack = player.method_5998(class_1268.field_5808);

        if (!stack.method_7909().equals(class_1802.field_8360) && !stack.method_7909().equals(class_1802.field_8674)) {
            player.method_43496(class_2561.method_30163("You must have the book in the main hand in order to export it"));
            this.method_25419();
        } else {
            // Only field_8360 stacks that carry a tag are checked for authorship; a field_8674
            // stack, or a field_8360 without a tag, leaves the screen open.
            if(
                stack.method_7909().equals(class_1802.field_8360) &&
                stack.method_7969() != null &&
                !Objects.equals(stack.method_7969().method_10558("author"), player.method_5820())
            ) {
                player.method_43496(class_2561.method_30163("Only the owner of a signed book can export it"));
                this.method_25419();
            }
        }
    }
}
