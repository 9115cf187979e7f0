/*
 * A goal that acts whenever the mob's target has a method_5854 mount, with no distance limit. Each
 * run calls method_29239 on the target and pulls it with a gentler factor than DragTargetGoal.
 * With terror set, it also applies an effect to a class_1309 mount, and for player targets it
 * plays a sound, sends a one-time warning and applies four effects.
 */
package com.selvavia.elysium.entity.goal;

import com.miskatonicmysteries.common.registry.MMStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3417;

import org.branedor.coreutils.entitys.MobAPI;

public class UnmountPlayerGoal extends class_1352 {
    protected final class_1588 mob;
    final boolean terror;
    /**
     * Per goal instance and never reset, so the warning text goes out at most once even across
     * several targets.
     */
    boolean shouldWarn = true;

    public UnmountPlayerGoal(class_1588 entity, boolean terror) {
        this.mob = entity;
        this.terror = terror;
    }

    @Override
    public boolean method_6264() {
        // Calls method_5968 twice; the run method re-reads it and repeats the null checks.
        return this.mob.method_5968() != null && this.mob.method_5968().method_5854() != null;
    }

    @Override
    public void method_6269() {
        class_1309 target = this.mob.method_5968();
        if (target == null)
            return;

        class_1297 mount = target.method_5854();
        if (mount == null)
            return;

        // Without terror, the mount is left untouched and only the pull below applies.
        if (mount instanceof class_1309 && this.terror) {
            ((class_1309) mount)
                    .method_6092(new class_1293(class_1294.field_5905, 60, 1, false, false));
        }

        target.method_29239();
        // -1.0 horizontal factors, weaker than DragTargetGoal's -1.5; the vertical factor is 0.5
        // in both.
        MobAPI.pushAway(this.mob, target, -1.0D, 0.5D, -1.0D);

        // Non-player targets are still pulled above, but get no sound, message or effects.
        if (this.terror && target instanceof class_1657) {
            target.method_5783(class_3417.field_21073, 1.0F, 1.0F);

            if (this.shouldWarn) {
                this.shouldWarn = false;
                target.method_43496(class_2561.method_30163("§4Senti qualcosa stringerti la caviglia"));
            }

            target.method_6092(new class_1293(MMStatusEffects.MANIA, 60, 1, false, false));
            target.method_6092(new class_1293(class_1294.field_5909, 40, 1, false, true));
            target.method_6092(new class_1293(class_1294.field_5919, 80, 3, false, true));
            target.method_6092(new class_1293(class_1294.field_38092, 80, 3, false, true));
        }
    }
}
