// Stand-in for Apoli's Power: a power of its type held by a living entity; active unless a subclass says otherwise.
package io.github.apace100.apoli.power;

import net.minecraft.class_1309;

public class Power {
    protected final PowerType<?> type;
    protected final class_1309 entity;

    public Power(PowerType<?> type, class_1309 entity) {
        this.type = type;
        this.entity = entity;
    }

    /**
     * Always true in this stub, unlike Apoli, where a power's conditions can make it inactive.
     */
    public boolean isActive() {
        return true;
    }
}
