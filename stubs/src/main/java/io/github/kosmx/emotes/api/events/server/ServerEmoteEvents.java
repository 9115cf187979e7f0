// Stand-in for Emotecraft's ServerEmoteEvents: EMOTE_PLAY, run with the emote and the player's UUID whenever a player starts one.
package io.github.kosmx.emotes.api.events.server;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.event.Event;

public final class ServerEmoteEvents {
    public static final Event<EmotePlayEvent> EMOTE_PLAY = new Event<>(listeners -> (emote, player) -> {
        for (EmotePlayEvent listener : List.copyOf(listeners)) listener.onEmotePlay(emote, player);
    });

    @FunctionalInterface
    public interface EmotePlayEvent {
        void onEmotePlay(KeyframeAnimation emote, UUID player);
    }
}
