// Stand-in for Fabric API's ClientTickEvents: end of a client world tick; every listener runs.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_638;

public final class ClientTickEvents {
    public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(ls -> world -> ls.forEach(l -> l.onEndTick(world)));

    public interface EndWorldTick {
        void onEndTick(class_638 world);
    }
}
