/*
 * Cancels JuiceItem's appendTooltip at HEAD on the client, so nothing in its body runs and the
 * item adds no tooltip lines of its own.
 */
package com.selvavia.elysium.mixin.items;

import com.ianm1647.expandeddelight.item.custom.JuiceItem;
import com.nhoryzon.mc.farmersdelight.item.ConsumableItem;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(JuiceItem.class)
public abstract class JuiceItemMixin extends ConsumableItem {

	/**
	 * This constructor is needed only to compile against ConsumableItem's constructor, since Mixin
	 * does not copy it into JuiceItem.
	 */
	public JuiceItemMixin(class_1792.class_1793 settings, boolean hasFoodEffectTooltip, boolean hasCustomTooltip) {
		super(settings, hasFoodEffectTooltip, hasCustomTooltip);
	}

	@Inject(
			at = @At("HEAD"),method = "appendTooltip",
			cancellable = true
	)
	@Environment(EnvType.CLIENT)
	private void tooltip(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context, CallbackInfo ci) {
		ci.cancel();
	}
}
