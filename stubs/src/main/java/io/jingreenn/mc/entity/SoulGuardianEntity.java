// Stand-in for the Soul Guardian mod's SoulGuardianEntity: a hostile boss.
package io.jingreenn.mc.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;

public class SoulGuardianEntity extends class_1588 {
    public SoulGuardianEntity(class_1299<? extends SoulGuardianEntity> type, class_1937 world) {
        super(type, world);
    }
}
