// Stand-in for Emotecraft's ServerEmoteAPI: the emote each player is playing; setting one fires EMOTE_PLAY, null stops it.
package io.github.kosmx.emotes.api.events.server;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ServerEmoteAPI {
    private static final Map<UUID, KeyframeAnimation> PLAYING = new ConcurrentHashMap<>();

    public static void setPlayerPlayingEmote(UUID player, KeyframeAnimation emote) {
        if (emote == null) {
            PLAYING.remove(player);
            return;
        }
        PLAYING.put(player, emote);
        ServerEmoteEvents.EMOTE_PLAY.invoker().onEmotePlay(emote, player);
    }

    public static KeyframeAnimation getPlayedEmote(UUID player) {
        return PLAYING.get(player);
    }
}
