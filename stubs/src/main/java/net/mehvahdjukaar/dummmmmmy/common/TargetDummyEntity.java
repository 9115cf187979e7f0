// Stand-in for MmmMmmMmmMmm's TargetDummyEntity: a dummy that tracks the players hitting it and the damage source being dealt,
// and can be dismantled (removed; no dummy item exists here to drop).
package net.mehvahdjukaar.dummmmmmy.common;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class TargetDummyEntity extends class_1308 {
    private final Map<class_3222, Integer> currentlyAttacking = new HashMap<>();
    private class_1282 currentDamageSource;

    public TargetDummyEntity(class_1299<? extends TargetDummyEntity> type, class_1937 world) {
        super(type, world);
    }

    public void dismantle(boolean drop) {
        method_5650(class_1297.class_5529.field_26998);
    }
}
