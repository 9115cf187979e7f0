// Stand-in for Souls Weaponry's DayStalker boss and its attribute builder.
package net.soulsweaponry.entity.mobs;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.soulsweaponry.config.ConfigConstructor;

public class DayStalker extends BossEntity {
    public DayStalker(class_1299<? extends DayStalker> type, class_1937 world) {
        super(type, world, null);
    }

    /**
     * Only max health here; Souls Weaponry's builder also sets attack damage and armor.
     */
    public static class_5132.class_5133 createBossAttributes() {
        return class_1588.method_26918().method_26868(class_5134.field_23716, ConfigConstructor.day_stalker_health);
    }
}
