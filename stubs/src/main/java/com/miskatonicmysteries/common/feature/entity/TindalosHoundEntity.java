// Stand-in for Miskatonic Mysteries' TindalosHoundEntity: the hound of Tindalos.
package com.miskatonicmysteries.common.feature.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;

public class TindalosHoundEntity extends class_1588 {
    public TindalosHoundEntity(class_1299<? extends TindalosHoundEntity> type, class_1937 world) {
        super(type, world);
    }
}
