/*
 * Hooks class_310 to gate client input and display. An injected handler on another mod's outline
 * hook turns the outline off for class_1657 entities with effect class_1294.field_5905. Profiler
 * results are skipped for anyone Util.isAdmin rejects. Attack, block breaking and opening chat are
 * each blocked when the matching InhibitionEffect check says so. Every hook runs at the head or
 * return of its target and cancels or overrides the result instead of changing the target's body.
 */
package com.selvavia.elysium.mixin.client;

import com.bawnorton.mixinsquared.TargetHandler;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.util.Util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3696;
import net.minecraft.class_4587;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_310.class, priority = 9999)
public class MinecraftClientMixin {

	@Shadow
	@Nullable
	public class_746 field_1724;

	// Hides the spell engine outline of invisible players
	@TargetHandler(
			mixin = "net.spell_engine.mixin.client.control.MinecraftClientMixin",
			name = "hasOutline_HEAD_SpellEngine",
			prefix = "handler"
	)
    @Inject(method = "@MixinSquared:Handler", at = @At("RETURN"), cancellable = true)
	public void noInv(class_1297 entity, CallbackInfoReturnable<Boolean> cir, CallbackInfo ci) {
		// Only a true result can be flipped; a null or false return from the handler is left as it
		// is, and entities that are not class_1657 are never touched.
		if (cir.getReturnValue() != null && cir.getReturnValue() && entity instanceof class_1657 OtherPlayer)
			if (OtherPlayer.method_6059(class_1294.field_5905))
				cir.setReturnValue(false);
    }

	@Inject(method = "drawProfilerResults",
	at = @At("HEAD"),
	cancellable = true)
	@Environment(EnvType.CLIENT)
	public void removePieChart(class_4587 matrices, class_3696 profileResult, CallbackInfo cir) {
		// With no field_1724, or with an admin player, the chart draws as normal, because
		// returning here skips the cancel.
		if (this.field_1724 == null || Util.isAdmin(this.field_1724)) return;
		cir.cancel();
	}


	@Inject(method = "doAttack",
	at = @At("HEAD"),
	cancellable = true)
	@Environment(EnvType.CLIENT)
	public void denyAttack(CallbackInfoReturnable<Boolean> cir) {
		// setReturnValue on a cancellable callback also cancels, so doAttack never runs its body
		// and reports false to its caller.
		if(InhibitionEffect.noAttack(field_1724)) cir.setReturnValue(false);
	}

	@Inject(method = "handleBlockBreaking",
	at = @At("HEAD"),
	cancellable = true)
	@Environment(EnvType.CLIENT)
	public void handleBlockBreaking(boolean breaking, CallbackInfo ci) {
		if (InhibitionEffect.noBreak(field_1724)) ci.cancel();
	}

	@Inject(method = "openChatScreen",
	at = @At("HEAD"),
	cancellable = true)
	@Environment(EnvType.CLIENT)
	public void noChat(String text, CallbackInfo ci) {
		// Reads field_1724 through the static class_310.method_1551() rather than this.field_1724,
		// unlike the other hooks.
		if (InhibitionEffect.noChat(class_310.method_1551().field_1724)) ci.cancel();
	}
}
