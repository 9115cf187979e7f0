// Stand-in for Apoli's MultiplePowerType: a power type that also names its sub-powers.
package io.github.apace100.apoli.power;

import com.google.common.collect.ImmutableList;
import io.github.apace100.apoli.power.factory.PowerFactory;
import java.util.List;
import net.minecraft.class_2960;

/**
 * Sub-powers are fixed at construction here, while Apoli sets them afterwards through
 * setSubPowers.
 */
public class MultiplePowerType<T extends Power> extends PowerType<T> {
    private final ImmutableList<class_2960> subPowers;

    public MultiplePowerType(class_2960 id, PowerFactory<T>.Instance factory, List<class_2960> subPowers) {
        super(id, factory);
        this.subPowers = ImmutableList.copyOf(subPowers);
    }

    public ImmutableList<class_2960> getSubPowers() {
        return subPowers;
    }
}
