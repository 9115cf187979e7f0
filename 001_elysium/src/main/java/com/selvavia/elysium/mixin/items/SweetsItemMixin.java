/*
 * Changes the bakery sweets item in two ways. The finish-using method is overwritten to return
 * whatever the inherited class_1792 version returns. The tooltip append is cancelled at its head
 * on the client, so the sweets add no tooltip lines of their own.
 */
package com.selvavia.elysium.mixin.items;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import satisfy.bakery.item.SweetsItem;

@Mixin(SweetsItem.class)
public class SweetsItemMixin extends class_1792 {

	public SweetsItemMixin(class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * Replaces the sweets' own finish-using logic with the default item behaviour.
	 */
	@Overwrite
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 entity) {
		// super reaches class_1792's method_7861, so the stack, world and entity are handled as
		// for a plain item and nothing SweetsItem defined for this step runs.
		return super.method_7861(stack, world, entity);
	}

	@Inject(at = @At("HEAD"), method = "appendTooltip", cancellable = true)
	@Environment(EnvType.CLIENT)
	private void tooltip(class_1799 itemStack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 tooltipContext, CallbackInfo ci) {
		// Cancelling before the original body runs leaves the tooltip list exactly as the caller
		// passed it.
		ci.cancel();
	}
}
