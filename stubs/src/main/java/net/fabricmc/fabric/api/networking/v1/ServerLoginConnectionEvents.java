// Stand-in for Fabric API's ServerLoginConnectionEvents: the login query phase starts; every listener runs.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3248;
import net.minecraft.server.MinecraftServer;

public final class ServerLoginConnectionEvents {
    public static final Event<QueryStart> QUERY_START = new Event<>(ls -> (handler, server, sender, synchronizer) ->
            ls.forEach(l -> l.onLoginStart(handler, server, sender, synchronizer)));

    public interface QueryStart {
        void onLoginStart(class_3248 handler, MinecraftServer server, PacketSender sender, ServerLoginNetworking.LoginSynchronizer synchronizer);
    }
}
