/*
 * Stops an emote on the server when check finds the player is a class_1657 whose method_5765
 * returns true. Both emote entry points hand their data and player to check. In that case check
 * clears the player's tracked emote, sends the player a forced stop packet for the emote and
 * cancels the original method; in every other case the original runs unchanged. The shadowed
 * methods reach the target's own network lookup, UUID lookup and sending code.
 */
package com.selvavia.elysium.mixin.other;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import io.github.kosmx.emotes.api.events.server.ServerEmoteAPI;
import io.github.kosmx.emotes.api.proxy.INetworkInstance;
import io.github.kosmx.emotes.common.network.EmotePacket;
import io.github.kosmx.emotes.common.network.objects.NetData;
import io.github.kosmx.emotes.server.network.AbstractServerEmotePlay;
import io.github.kosmx.emotes.server.network.IServerNetworkInstance;

import java.util.UUID;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AbstractServerEmotePlay.class, remap = false)
public abstract class AbstractServerEmotePlayMixin<P> extends ServerEmoteAPI {
	@Shadow
	protected abstract IServerNetworkInstance getPlayerNetworkInstance(P player);

	@Shadow
	protected abstract UUID getUUIDFromPlayer(P player);

	@Shadow
	protected abstract P getPlayerFromUUID(UUID uuid);

	@Shadow
	protected abstract void sendForPlayer(NetData data, P player, UUID uuid);

	// Prevent emote playing while riding
	@Inject(method = "handleStreamEmote", at = @At("HEAD"), cancellable = true)
	private void noEmoteWhileRiding(NetData data, P player, INetworkInstance instance, CallbackInfo ci) {
		this.check(data, player, ci);
	}

	// Prevent emote playing while riding
	@Inject(method = "streamEmote", at = @At("HEAD"), cancellable = true)
	private void noEmoteWhileRiding2(NetData data, P player, boolean isForced, boolean isFromPlayer, CallbackInfo ci) {
		this.check(data, player, ci);
	}

	@Unique
	private void check(NetData data, P player, CallbackInfo ci) {
		// Players of any type other than class_1657 always pass through, since the pattern test
		// fails first.
		if (player instanceof class_1657 playerEntity && playerEntity.method_5765()) {
			// Setting the tracked emote to null means the tracker no longer holds this emote for
			// the player.
			this.getPlayerNetworkInstance(player).getEmoteTracker().setPlayedEmote((KeyframeAnimation) null, true);
			var stop = new EmotePacket.Builder()
						.configureToSendStop(data.emoteData.getUuid(), this.getUUIDFromPlayer(player))
						.build();
			NetData stopData = stop.data;
			// The stop names the incoming emote's UUID, so only that emote is stopped, and it is
			// marked forced before it is sent.
			stopData.isForced = true;
			this.sendForPlayer(stopData, player, this.getUUIDFromPlayer(player));
			// Cancelling here means the incoming emote is never handled or streamed further.
			ci.cancel();
		}
	}
}
