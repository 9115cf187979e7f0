// Stand-in for Emotecraft's AbstractServerEmotePlay: the server side of emote streaming; a streamed emote is recorded on the
// player's tracker, set as playing (firing EMOTE_PLAY) and, unless a listener stopped it, sent on for the player.
package io.github.kosmx.emotes.server.network;

import io.github.kosmx.emotes.api.events.server.ServerEmoteAPI;
import io.github.kosmx.emotes.api.proxy.INetworkInstance;
import io.github.kosmx.emotes.common.network.objects.NetData;
import java.util.UUID;

public abstract class AbstractServerEmotePlay<P> extends ServerEmoteAPI {
    protected abstract IServerNetworkInstance getPlayerNetworkInstance(P player);

    protected abstract UUID getUUIDFromPlayer(P player);

    protected abstract P getPlayerFromUUID(UUID uuid);

    protected abstract void sendForPlayer(NetData data, P player, UUID uuid);

    public void handleStreamEmote(NetData data, P player, INetworkInstance instance) {
        streamEmote(data, player, false, true);
    }

    protected void streamEmote(NetData data, P player, boolean isForced, boolean isFromPlayer) {
        getPlayerNetworkInstance(player).getEmoteTracker().setPlayedEmote(data.emoteData, isForced);
        UUID uuid = getUUIDFromPlayer(player);
        setPlayerPlayingEmote(uuid, data.emoteData);
        if (getPlayedEmote(uuid) == data.emoteData) sendForPlayer(data, player, uuid);
    }
}
