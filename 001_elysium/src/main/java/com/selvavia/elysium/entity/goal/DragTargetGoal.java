/*
 * A goal that acts on the mob's method_5968 target only while that target is strictly between
 * minDistance and maxDistance away. When it runs, it handles the target's method_5854 mount if it
 * has one, then calls method_29239, pulls the target with MobAPI.pushAway and applies four effect
 * instances. It reads the target fresh in each method and keeps no state besides the two bounds.
 */
package com.selvavia.elysium.entity.goal;

import com.miskatonicmysteries.common.registry.MMStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_3417;

import org.branedor.coreutils.entitys.MobAPI;

public class DragTargetGoal extends class_1352 {
    protected final class_1588 mob;
    private final int minDistance;
    private final int maxDistance;

    public DragTargetGoal(class_1588 entity, int minDistance, int maxDistance) {
        this.mob = entity;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
    }

    @Override
    public boolean method_6264() {
        class_1309 target = this.mob.method_5968();
        if (target != null) {
            float dist = this.mob.method_5739(this.mob.method_5968());
            // Both bounds are exclusive: with 4 and 16, a distance of 4.0 fails, 4.1 passes and
            // 16.0 fails. A null target always fails.
            return dist > this.minDistance && dist < this.maxDistance;
        }
        return false;
    }

    @Override
    public void method_6269() {
        // The sound plays before the null checks, so it is heard even when the target is gone or
        // has no mount.
        this.mob.method_5783(class_3417.field_19167, 1.0F, 1.0F);

        class_1309 target = this.mob.method_5968();
        if (target == null)
            return;

        class_1297 mount = target.method_5854();
        // An unmounted target returns here, so it is neither pulled nor given any effect.
        if (mount == null)
            return;

        // The mount gets the class_1294.field_5905 instance only when it is a class_1309. Other
        // mount types skip this step but still lead to the target being handled.
        if (mount instanceof class_1309) {
            ((class_1309) mount).method_6092(new class_1293(class_1294.field_5905, 60, 1, false, false));
        }
        target.method_29239();
        // Negative horizontal factors (-1.5) move the target the opposite way from
        // RepulseNearbyGoal's +1.5. The vertical factor of 0.5 is the same.
        MobAPI.pushAway(this.mob, target, -1.5, 0.5, -1.5);

        target.method_6092(new class_1293(MMStatusEffects.MANIA, 60, 1, false, false));
        target.method_6092(new class_1293(class_1294.field_5909, 40, 2, false, true));
        target.method_6092(new class_1293(class_1294.field_5919, 80, 3, false, true));
        target.method_6092(new class_1293(class_1294.field_38092, 80, 3, false, true));
    }
}
