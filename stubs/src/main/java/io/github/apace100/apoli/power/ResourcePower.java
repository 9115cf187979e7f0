// Stand-in for Apoli's ResourcePower: a bounded int resource (see VariableIntPower).
package io.github.apace100.apoli.power;

import net.minecraft.class_1309;

public class ResourcePower extends VariableIntPower {
    public ResourcePower(PowerType<?> type, class_1309 entity, int startValue, int min, int max) {
        super(type, entity, startValue, min, max);
    }
}
