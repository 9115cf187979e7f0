// Stand-in for Souls Weaponry's AccursedLordGoal: the boss's attack goal; damageTarget hurts a target by the modified damage.
package net.soulsweaponry.entity.ai.goal;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.soulsweaponry.entity.mobs.AccursedLordBoss;

public class AccursedLordGoal extends class_1352 {
    private final AccursedLordBoss boss;

    public AccursedLordGoal(AccursedLordBoss boss) {
        this.boss = boss;
    }

    public float getModifiedDamage(float modifier) {
        return modifier;
    }

    private void damageTarget(class_1309 target, class_1282 damageSource, float modifier) {
        target.method_5643(damageSource, getModifiedDamage(modifier));
    }
}
