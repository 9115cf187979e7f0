// Stand-in for Souls Weaponry's Remnant: a tameable summoned ally.
package net.soulsweaponry.entity.mobs;

import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1937;

public class Remnant extends class_1321 {
    public Remnant(class_1299<? extends Remnant> type, class_1937 world) {
        super(type, world);
    }
}
