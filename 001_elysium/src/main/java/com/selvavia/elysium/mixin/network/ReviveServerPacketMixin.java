/*
 * Logs revivals by hooking the start of ReviveServerPacket.writeS2CRevivablePacket on the server,
 * leaving the packet itself untouched.
 */
package com.selvavia.elysium.mixin.network;

import com.selvavia.elysium.api.ElysiumLogger;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3222;
import net.revive.packet.ReviveServerPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.SERVER)
@Mixin(ReviveServerPacket.class)
public class ReviveServerPacketMixin {

	/**
	 * Log that a player was revived.
	 */
	@Inject(
		method = "writeS2CRevivablePacket",
		at = @At("HEAD")
	)
	private static void logRevivePotion(class_3222 serverPlayerEntity, boolean canRevive, boolean isSupportiveRevival, CallbackInfo ci) {
		// Calls with canRevive false write no log entry.
		if (canRevive) {
			// The entry is built in order: entity, a text naming the revive type from
			// isSupportiveRevival, then the entity's position, and print emits it. For example, a
			// supportive revive reads "got revived with a [Supportive revivify]".
			ElysiumLogger.respawn()
				.appendEntity(serverPlayerEntity)
				.appendString("got revived with a [" + (isSupportiveRevival ? "Supportive" : "Standard") + " revivify]")
				.appendEntityPos(serverPlayerEntity)
				.print();
		}
	}
}
