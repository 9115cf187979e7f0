// Stand-in for Fabric API's ServerPlayNetworking: receivers by channel, and a record of every packet sent to a player (SENT).
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final List<Sent> SENT = new ArrayList<>();
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public record Sent(class_3222 player, class_2960 channel, class_2540 buf) {}

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /**
     * The packet is only recorded here, while Fabric API sends it through the player's connection.
     */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        SENT.add(new Sent(player, channel, buf));
    }

    /** Delivers a packet from player's client to the receiver of its channel, as the server does; false if none. */
    public static boolean receive(MinecraftServer server, class_3222 player, class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (handler == null) return false;
        handler.receive(server, player, player.field_13987, buf, (ch, b) -> send(player, ch, b));
        return true;
    }
}
