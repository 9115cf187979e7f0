// Stand-in for Architectury's NetworkManager: only the context a received packet is handled in (its sender).
package dev.architectury.networking;

import net.minecraft.class_1657;

public class NetworkManager {
    public interface PacketContext {
        class_1657 getPlayer();
    }
}
