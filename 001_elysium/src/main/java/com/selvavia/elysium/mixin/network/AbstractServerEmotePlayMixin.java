/*
 * Intercepts the server's emote streaming to suppress emotes for inhibited players. The emote is
 * first recorded on the sender's emote tracker. Then, if the sender is a class_1657 for whom
 * InhibitionEffect.noEmote is true, ExtraUtils.stopEmote is called and the original streaming is
 * cancelled, so the emote is not forwarded.
 */
package com.selvavia.elysium.mixin.network;

import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.util.extrautils.ExtraUtils;

import io.github.kosmx.emotes.common.network.objects.NetData;
import io.github.kosmx.emotes.server.network.AbstractServerEmotePlay;
import io.github.kosmx.emotes.server.network.IServerNetworkInstance;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractServerEmotePlay.class)
public abstract class AbstractServerEmotePlayMixin<P> {
	/**
	 * Shadow of the target's lookup from a player to its network instance, used to reach the emote
	 * tracker.
	 */
	@Shadow protected abstract IServerNetworkInstance getPlayerNetworkInstance(P player);

	/**
	 * remap = false because streamEmote belongs to the emotes library, whose names are not
	 * game-mapped.
	 */
	@Inject(method = "streamEmote", at = @At("HEAD"), remap = false, cancellable = true)
	public void noEmote(NetData data, P player, boolean isForced, boolean isFromPlayer, CallbackInfo ci) {
		// Runs on every call, so the tracker records the emote even when the call is then
		// cancelled below.
		this.getPlayerNetworkInstance(player).getEmoteTracker().setPlayedEmote(data.emoteData, isForced);
		if (player instanceof class_1657 play && InhibitionEffect.noEmote(play)) {
			ExtraUtils.stopEmote(play);
			ci.cancel();
		}
	}
}
