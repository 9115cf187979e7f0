// Stand-in for Miskatonic Mysteries' GenericTentacleEntity: the plain tentacle spawned around a target.
package com.miskatonicmysteries.common.feature.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class GenericTentacleEntity extends TentacleEntity {
    public GenericTentacleEntity(class_1299<? extends GenericTentacleEntity> type, class_1937 world) {
        super(type, world);
    }
}
