/*
 * Hooks the start of class_4537's use method so that throwing a potion ends the thrower's
 * invisibility. Two sources are handled: an active INVISIBILITY_SHADOW power with a positive
 * value, and the class_1294.field_5905 status effect. For the power, the state power is reset to
 * 0, the cooldown is set to 999 and both are synced. The injection never cancels, so the original
 * use logic always runs afterwards.
 */
package com.selvavia.elysium.mixin.items;

import com.selvavia.elysium.registry.PowerTypeRegistry;

import io.github.apace100.apoli.component.PowerHolderComponent;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_4537;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4537.class)
public class ThrowablePotionItemMixin {
	@Inject(method = "use", at = @At("HEAD"))
	public void toggleInvisibility(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1271<class_1799>> cir) {
		PowerHolderComponent component = PowerHolderComponent.KEY.get(user);
		// The shadow power counts only when it is held, active and above zero; this branch must
		// run before the one below, which tests the same three conditions again.
		if (component.hasPower(PowerTypeRegistry.INVISIBILITY_SHADOW) && component.getPower(PowerTypeRegistry.INVISIBILITY_SHADOW).isActive() && component.getPower(PowerTypeRegistry.INVISIBILITY_SHADOW).getValue() > 0) {
			component.getPower(PowerTypeRegistry.INVISIBILITY_STATE).setValue(0);
			component.getPower(PowerTypeRegistry.INVISIBILITY_COOLDOWN).setValue(999);
			// Syncing after both setValue calls sends the new state and cooldown values out
			// together.
			PowerHolderComponent.syncPower(user, PowerTypeRegistry.INVISIBILITY_STATE);
			PowerHolderComponent.syncPower(user, PowerTypeRegistry.INVISIBILITY_COOLDOWN);
		}
		// && binds tighter than ||, so this reads: has the status effect, or has an active shadow
		// power with a value above zero.
		if (user.method_6059(class_1294.field_5905) || component.hasPower(PowerTypeRegistry.INVISIBILITY_SHADOW) && component.getPower(PowerTypeRegistry.INVISIBILITY_SHADOW).isActive() && component.getPower(PowerTypeRegistry.INVISIBILITY_SHADOW).getValue() > 0) {
			// The effect is removed and method_5648 is called with false, then the player gets a
			// fixed message saying they threw a potion and are visible again.
			user.method_6016(class_1294.field_5905);
			user.method_5648(false);
			user.method_7353(class_2561.method_43470("Hai lanciato una pozione e torni visibile"), true);
		}
	}
}
