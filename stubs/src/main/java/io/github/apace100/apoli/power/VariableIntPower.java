// Stand-in for Apoli's VariableIntPower: an int value kept between min and max.
package io.github.apace100.apoli.power;

import net.minecraft.class_1309;

public class VariableIntPower extends Power {
    private final int min, max;
    private int value;

    public VariableIntPower(PowerType<?> type, class_1309 entity, int startValue, int min, int max) {
        super(type, entity);
        this.min = min;
        this.max = max;
        setValue(startValue);
    }

    public int getValue() {
        return value;
    }

    public int setValue(int newValue) {
        return value = Math.max(min, Math.min(max, newValue));
    }
}
