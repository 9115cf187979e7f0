// Stand-in for Emotecraft's ClientEmoteAPI: the emote the local player plays (null stops it).
package io.github.kosmx.emotes.api.events.client;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

public final class ClientEmoteAPI {
    private static KeyframeAnimation playing;

    public static void playEmote(KeyframeAnimation emote) {
        playing = emote;
    }

    public static KeyframeAnimation getPlayedEmote() {
        return playing;
    }
}
