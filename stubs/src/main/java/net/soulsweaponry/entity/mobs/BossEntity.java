// Stand-in for Souls Weaponry's BossEntity: the hostile base of its bosses (the boss bar colour is taken, not shown).
package net.soulsweaponry.entity.mobs;

import net.minecraft.class_1259;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;

public abstract class BossEntity extends class_1588 {
    protected BossEntity(class_1299<? extends class_1588> type, class_1937 world, class_1259.class_1260 barColor) {
        super(type, world);
    }
}
