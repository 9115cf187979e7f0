// Stand-in for Miskatonic Mysteries' TatteredPrinceEntity: the Tattered Prince boss.
package com.miskatonicmysteries.common.feature.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;

public class TatteredPrinceEntity extends class_1588 {
    public TatteredPrinceEntity(class_1299<? extends TatteredPrinceEntity> type, class_1937 world) {
        super(type, world);
    }
}
