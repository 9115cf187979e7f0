// Stand-in for Souls Weaponry's NightShade boss: an original or one of its copies.
package net.soulsweaponry.entity.mobs;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class NightShade extends BossEntity {
    private boolean isCopy;

    public NightShade(class_1299<? extends NightShade> type, class_1937 world) {
        super(type, world, null);
    }

    /**
     * Never set here, so always false; Souls Weaponry's copies report true.
     */
    public boolean isCopy() {
        return isCopy;
    }
}
