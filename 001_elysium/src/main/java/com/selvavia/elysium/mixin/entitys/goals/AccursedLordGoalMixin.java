/*
 * Replaces the boss goal's damageTarget method in full: large modifiers are raised, and the amount
 * passed to boss.method_6025 grows with both the damage dealt and the number of attackers.
 */
package com.selvavia.elysium.mixin.entitys.goals;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.soulsweaponry.entity.ai.goal.AccursedLordGoal;
import net.soulsweaponry.entity.mobs.AccursedLordBoss;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(AccursedLordGoal.class)
public abstract class AccursedLordGoalMixin {
    @Shadow @Final private AccursedLordBoss boss;

    @Shadow
    public abstract float getModifiedDamage(float modifier);

    @Overwrite
    private void damageTarget(class_1309 target, class_1282 damageSource, float modifier) {
        // Any modifier above 5 becomes 10, and 5 or below passes through unchanged; for example 6
        // becomes 10 and 4 stays 4.
        if (modifier > 5f) modifier = 10f;
        if (target.method_5643(damageSource, this.getModifiedDamage(modifier))) {
            // Runs only when the method_5643 call on target returns true; the amount is modified
            // damage divided by 5 plus two per attacker, so 20 damage with 3 attackers gives 4 + 6
            // = 10.
            this.boss.method_6025((this.getModifiedDamage(modifier) / 5f + this.boss.getAttackers().size() * 2));
        }
    }
}
