// Stand-in for Emotecraft's per-player emote tracker: the emote a player was last seen playing and whether it was forced.
package io.github.kosmx.emotes.server.network;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

public class EmotePlayTracker {
    private KeyframeAnimation playedEmote;
    private boolean forced;

    public void setPlayedEmote(KeyframeAnimation emote, boolean isForced) {
        this.playedEmote = emote;
        this.forced = isForced;
    }

    public KeyframeAnimation getPlayedEmote() {
        return playedEmote;
    }

    public boolean isForced() {
        return forced;
    }
}
