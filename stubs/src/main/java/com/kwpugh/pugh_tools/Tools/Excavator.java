// Stand-in for Pugh Tools' Excavator: an area-digging shovel.
package com.kwpugh.pugh_tools.Tools;

import net.minecraft.class_1792;
import net.minecraft.class_1821;
import net.minecraft.class_1832;

/**
 * Digs one block at a time here, not an area.
 */
public class Excavator extends class_1821 {
    public Excavator(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }
}
