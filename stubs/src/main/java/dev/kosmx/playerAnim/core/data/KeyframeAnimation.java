// Stand-in for playerAnimator's KeyframeAnimation: an emote, known by its UUID (its keyframes are not modelled).
package dev.kosmx.playerAnim.core.data;

import java.util.UUID;

public class KeyframeAnimation {
    private final UUID uuid;

    public KeyframeAnimation(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
