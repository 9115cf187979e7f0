/*
 * Adds an 'Extended' line, styled with class_124.field_1065, to this potion item type's tooltip
 * when the stack's NBT has the Elysium$ExtendedPotion key. It runs on the client only and at HEAD,
 * so the line comes before the tooltip lines that vanilla adds.
 */
package com.selvavia.elysium.mixin.power;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1803;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1803.class)
public class LingeringItemMixin {

    @Inject(method = "appendTooltip", at = @At("HEAD"))
    @Environment(EnvType.CLIENT)
    private void appendExtendedTooltip(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context, CallbackInfo ci) {
        // Stacks without NBT are left alone, which is why the compound read below is expected to
        // exist.
        if (!stack.method_7985()) {
            return;
        }
        class_2487 nbt = stack.method_7969();
        assert nbt != null;
        if (nbt.method_10545("Elysium$ExtendedPotion")) {
            tooltip.add(class_2561.method_43470("Extended").method_27692(class_124.field_1065));
        }
    }
}
