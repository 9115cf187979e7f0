/*
 * Intercepts the client status packet on the server play handler, turning a mortal player's
 * request into a permadeath. When the packet's mode is class_2799.class_2800.field_12774 and
 * MortalityEffect.isMortal holds for the handler's player, the player is switched to
 * class_1934.field_9219 and method_6012 is called. The lively aftermath and vanishing soul effects
 * are then applied and the original handling is cancelled.
 */
package com.selvavia.elysium.mixin.network;

import com.selvavia.elysium.effect.MortalityEffect;
import com.selvavia.elysium.effect.VanishingSoulEffect;

import net.minecraft.class_1293;
import net.minecraft.class_1934;
import net.minecraft.class_2799;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.revive.ReviveMain;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {
	/**
	 * The handler's player; every change below applies to it.
	 */
	@Shadow public class_3222 field_14140;

	/**
	 * A Permadeath is a player who has received the Mortality effect and died.
	 */
	@Inject(method = "onClientStatus", at = @At("HEAD"), cancellable = true)
	public void permadeath(class_2799 packet, CallbackInfo ci) {
		if (packet.method_12119() == class_2799.class_2800.field_12774) {
			if (MortalityEffect.isMortal(field_14140)) {
				field_14140.method_7336(class_1934.field_9219);
				field_14140.method_6012();
				// Duration 5 and amplifier 1, with all three boolean flags false.
				field_14140.method_6092(new class_1293(ReviveMain.LIVELY_AFTERMATH_EFFECT, 5, 1, false, false, false));
				field_14140.method_6092(VanishingSoulEffect.VANISHING_SOUL.getEffectInstance(10));
				// Cancelling skips the original handling of this packet for mortal players only;
				// every other status packet reaches the original code.
				ci.cancel();
			}
		}
	}
}
