// Stand-in for Fabric API's ClientPlayNetworking: receivers by channel, and a record of every packet the client sends (SENT).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    public static final List<Sent> SENT = new ArrayList<>();
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public record Sent(class_2960 channel, class_2540 buf) {}

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /**
     * The packet is only recorded here, while Fabric API sends it to the server and throws when
     * the client is not connected.
     */
    public static void send(class_2960 channel, class_2540 buf) {
        SENT.add(new Sent(channel, buf));
    }

    /** Delivers a packet from the server to the receiver of its channel, as the client does; false if none. */
    public static boolean receive(class_310 client, class_634 handler, class_2960 channel, class_2540 buf) {
        PlayChannelHandler receiver = RECEIVERS.get(channel);
        if (receiver == null) return false;
        receiver.receive(client, handler, buf, ClientPlayNetworking::send);
        return true;
    }
}
