/*
 * A goal that, when the target is strictly between minDistance and maxDistance, sends a one-time
 * message, applies effects to the mob, to nearby players and to the target, and moves the mob to a
 * point offset from the target. shouldBeWarned is per goal instance, so only the first run sends
 * the message.
 */
package com.selvavia.elysium.entity.goal;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_2561;
import net.minecraft.class_3417;

import org.branedor.coreutils.entitys.MobAPI;

public class PreventPlayerEscapeGoal extends class_1352 {
    protected class_1588 mob;
    /**
     * Cleared on the first run and never set back, so later runs skip the message.
     */
    private boolean shouldBeWarned = true;
    private final int minDistance;
    private final int maxDistance;

    public PreventPlayerEscapeGoal(class_1588 entity, int minDistance, int maxDistance) {
        this.mob = entity;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
    }

    @Override
    public boolean method_6264() {
        class_1309 target = this.mob.method_5968();
        if (target != null) {
            float dist = this.mob.method_5739(this.mob.method_5968());
            // Same exclusive-bounds window as DragTargetGoal.
            return dist > this.minDistance && dist < this.maxDistance;
        }
        return false;
    }

    @Override
    public void method_6269() {
        class_1309 target = this.mob.method_5968();
        if (target == null) return;

        if (this.shouldBeWarned) {
            this.shouldBeWarned = false;
            target.method_43496(class_2561.method_30163("§4La creatura ti sta cercando"));
        }

        this.mob.method_5783(class_3417.field_14564, 1.0F, 1.0F);
        this.mob.method_6092(new class_1293(class_1294.field_5905, 40, 1, false, true));
        // The target may also be one of these nearby players within 3 and 2. It then receives both
        // this 40-tick field_5919 instance and its own 60-tick one below.
        for (class_1309 entity : MobAPI.getPlayersAround(this.mob, 3, 2)) {
            entity.method_6092(new class_1293(class_1294.field_5919, 40, 5, false, true));
        }

        target.method_6092(new class_1293(class_1294.field_5919, 60, 5, false, true));
        target.method_6092(new class_1293(class_1294.field_5909, 100, 2, false, true));
        target.method_6092(new class_1293(class_1294.field_38092, 100, 1, false, true));

        // Offsets are taken from the target's integer x and z. For a target at x 10, z -3, the mob
        // goes to 8 and -5, at the target's method_23318 value unchanged.
        int x = target.method_31477() - 2;
        int z = target.method_31479() - 2;
        this.mob.method_20620(x, target.method_23318(), z);
    }
}
