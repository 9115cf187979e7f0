// Stand-in for Fabric API's ServerLifecycleEvents: server started and data-pack reload start/end; every listener runs.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_6860;
import net.minecraft.server.MinecraftServer;

/**
 * Only these three of Fabric API's server lifecycle events exist here.
 */
public final class ServerLifecycleEvents {
    public static final Event<ServerStarted> SERVER_STARTED = new Event<>(ls -> server -> ls.forEach(l -> l.onServerStarted(server)));
    public static final Event<StartDataPackReload> START_DATA_PACK_RELOAD = new Event<>(ls -> (server, manager) -> ls.forEach(l -> l.startDataPackReload(server, manager)));
    public static final Event<EndDataPackReload> END_DATA_PACK_RELOAD = new Event<>(ls -> (server, manager, success) -> ls.forEach(l -> l.endDataPackReload(server, manager, success)));

    public interface ServerStarted {
        void onServerStarted(MinecraftServer server);
    }

    public interface StartDataPackReload {
        void startDataPackReload(MinecraftServer server, class_6860 resourceManager);
    }

    public interface EndDataPackReload {
        void endDataPackReload(MinecraftServer server, class_6860 resourceManager, boolean success);
    }
}
