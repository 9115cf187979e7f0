// Stand-in for Emotecraft's NetData: what an emote packet carries (the emote, the forced flag, or the stop of an emote of a player).
package io.github.kosmx.emotes.common.network.objects;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import java.util.UUID;

public class NetData {
    public KeyframeAnimation emoteData;
    public boolean isForced;
    public UUID stopEmoteID;
    public UUID player;
}
