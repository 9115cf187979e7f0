// Stand-in for Fabric Seasons Extras' AirConditioningBlockEntity: the block entity and its nested Conditioning, which a mixin
// targets by name (fuel values are not modelled).
package io.github.lucaargolo.seasonsextras.blockentities;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class AirConditioningBlockEntity extends class_2586 {
    public AirConditioningBlockEntity(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public static class Conditioning {
    }
}
