/*
 * Gates the client's interaction calls on class_636 through InhibitionEffect checks, each injected
 * at the method head. Block interaction returns class_1269.field_5814 when the player is
 * restricted, or when method_31549().field_7476 is unset and a placeable item is held. Item use
 * and both entity interactions return the same value when their checks hold. Attacks and slot
 * clicks return nothing, so they are cancelled outright.
 */
package com.selvavia.elysium.mixin.network;

import com.selvavia.elysium.effect.InhibitionEffect;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_636.class)
abstract class ClientInteractionManagerMixin {

	@Inject(method = "interactBlock", at = @At("HEAD"), cancellable = true)
	public void interactBlock(class_746 player, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
		// When method_31549().field_7476 is set the placeable-item check is skipped, but the
		// restriction check below still applies.
		if (!player.method_31549().field_7476) {
			if (InhibitionEffect.isPlaceableItem(player, hand)) {
				cir.setReturnValue(class_1269.field_5814);
			}
		}
		// Evaluated even when the first branch already set a result; both set the same value, so
		// the outcome is unchanged.
		if (InhibitionEffect.restrict.interactWithBlock(player)) {
			cir.setReturnValue(class_1269.field_5814);
		}
	}

	/**
	 * Only the restriction check is repeated here, not the placeable-item one, so a call reaching
	 * interactBlockInternal directly is gated by restriction alone.
	 */
	@Inject(method = "interactBlockInternal", at = @At("HEAD"), cancellable = true)
	public void interactBlockInternal(class_746 player, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
		if (InhibitionEffect.restrict.interactWithBlock(player)) {
			cir.setReturnValue(class_1269.field_5814);
		}
	}

	@Inject(method = "interactItem", at = @At("HEAD"), cancellable = true)
	public void interactItem(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
		if (InhibitionEffect.restrict.itemUse(player, hand)) {
			cir.setReturnValue(class_1269.field_5814);
		}
	}

	@Inject(method = "interactEntity", at = @At("HEAD"), cancellable = true)
	public void interactEntity(class_1657 player, class_1297 entity, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
		// Both entity hooks use noInteract, so plain interaction and interaction at a location are
		// blocked alike.
		if (InhibitionEffect.noInteract(player)) {
			cir.setReturnValue(class_1269.field_5814);
		}
	}

	@Inject(method = "interactEntityAtLocation", at = @At("HEAD"), cancellable = true)
	public void interactEntityAtLocation(class_1657 player, class_1297 entity, class_3966 hitResult, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
		if (InhibitionEffect.noInteract(player)) {
			cir.setReturnValue(class_1269.field_5814);
		}
	}

	@Inject(method = "attackEntity", at = @At("HEAD"), cancellable = true)
	public void attackEntity(class_1657 player, class_1297 target, CallbackInfo ci) {
		// attackEntity has no return value, so the hook cancels instead of supplying a result.
		if (InhibitionEffect.noAttack(player)) {
			ci.cancel();
		}
	}

	@Inject(method = "clickSlot", at = @At("HEAD"), cancellable = true)
	public void clickSlot(int syncId, int slotId, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
		// Cancelling keeps the whole original clickSlot body from running for this player.
		if (InhibitionEffect.noModifyInventory(player)) {
			ci.cancel();
		}
	}
}
