// Stand-in for Emotecraft's IServerNetworkInstance: a player's connection on the server, with its emote tracker.
package io.github.kosmx.emotes.server.network;

import io.github.kosmx.emotes.api.proxy.INetworkInstance;

public interface IServerNetworkInstance extends INetworkInstance {
    EmotePlayTracker getEmoteTracker();
}
