/*
 * Makes ItemPhysic's client interaction handler return false whenever InhibitionEffect.noPickup
 * holds for the player, instead of running its own logic.
 */
package com.selvavia.elysium.mixin.network;

import com.selvavia.elysium.effect.InhibitionEffect;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import team.creative.itemphysic.client.ItemPhysicClient;

@Mixin(ItemPhysicClient.class)
abstract class ItemPhysicClientMixin {
	/**
	 * The hook is static because its target is; setReturnValue on the cancellable callback ends
	 * the original method early.
	 */
	@Environment(EnvType.CLIENT)
	@Inject(method = "onPlayerInteractClient", at = @At("HEAD"), cancellable = true)
	private static void denyPickup(class_1937 level, class_1657 player, boolean isRightClick, CallbackInfoReturnable<Boolean> cir) {
		// When noPickup is false nothing is set and the original handler runs unchanged.
		if (InhibitionEffect.noPickup(player))
			cir.setReturnValue(false);
	}
}
