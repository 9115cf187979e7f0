// Stand-in for Fabric API's ServerLivingEntityEvents: ALLOW_DEATH is cancelled by the first listener returning false.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    public static final Event<AllowDeath> ALLOW_DEATH = new Event<>(ls -> (entity, damageSource, damageAmount) -> {
        for (AllowDeath l : ls)
            if (!l.allowDeath(entity, damageSource, damageAmount)) return false;
        return true;
    });

    public interface AllowDeath {
        boolean allowDeath(class_1309 entity, class_1282 damageSource, float damageAmount);
    }
}
