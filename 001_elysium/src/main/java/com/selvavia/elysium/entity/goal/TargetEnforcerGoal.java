/*
 * A goal that keeps the mob on its first target and clears its target when that target is dead or
 * beyond maxRange. A counter starting at 140 drops on each start check made without a target and
 * resets whenever a target exists. When it reaches 0 the goal passes and the run removes the mob.
 * If vanishOnTargetDeath is set, every run also applies effects to nearby players and removes the
 * mob.
 */
package com.selvavia.elysium.entity.goal;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_3417;

import org.branedor.coreutils.entitys.MobAPI;

// Kill target otherwise this entity despawn in 7s
public class TargetEnforcerGoal extends class_1352 {
    protected final class_1588 mob;
    final boolean vanishOnTargetDeath;
    final int maxRange;
    /**
     * Remembers the first non-null target seen. It is never cleared, even after that entity dies.
     */
    private class_1309 primaryTarget = null;
    private int counter = 140;

    public TargetEnforcerGoal(class_1588 entity, boolean vanishOnTargetDeath, int maxRange) {
        this.mob = entity;
        this.vanishOnTargetDeath = vanishOnTargetDeath;
        this.maxRange = maxRange;
    }

    @Override
    public boolean method_6264() {
        class_1309 target = this.mob.method_5968();

        // With no target, the 140th consecutive check returns true. Any check that sees a target
        // restores the full 140.
        if (target == null) return --this.counter <= 0;
        if (this.counter != 140) this.counter = 140;

        if (this.primaryTarget != null && target != this.primaryTarget && this.primaryTarget.method_5805()
                && this.mob.method_5739(this.primaryTarget) < 30) {
            this.mob.method_5980(null);
            this.mob.method_5980(this.primaryTarget);
        } else if (this.primaryTarget == null) {
            this.primaryTarget = target;
        }

        // The goal passes on method_29504 or on a distance strictly over maxRange. A target at
        // exactly maxRange does not pass.
        return target.method_29504() || this.mob.method_5739(target) > this.maxRange;
    }

    @Override
    public void method_6269() {
        // This does not return after removal, so the vanish block and the target reset below still
        // run.
        if (this.counter <= 0) {
            this.mob.method_5650(class_1297.class_5529.field_26999);
        } else this.counter = 140;

        // Runs on every run of this goal, whether it passed on a dead target, one beyond maxRange
        // or an expired counter.
        if (this.vanishOnTargetDeath) {
            this.mob.method_5783(class_3417.field_15136, 1.0F, 1.0F);
            for (class_1657 player : MobAPI.getPlayersAround(this.mob, 4, 2)) {
                player.method_6092(new class_1293(class_1294.field_5919, 80, 3, false, true));
                player.method_6092(new class_1293(class_1294.field_38092, 80, 3, false, true));
            }
            this.mob.method_5650(class_1297.class_5529.field_26999);
        }

        // With the target cleared, the following checks see null and start counting down from the
        // counter's current value.
        this.mob.method_5980(null);
    }
}
