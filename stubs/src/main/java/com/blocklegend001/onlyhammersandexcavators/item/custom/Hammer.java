// Stand-in for Only Hammers and Excavators' Hammer: an area-mining pickaxe.
package com.blocklegend001.onlyhammersandexcavators.item.custom;

import net.minecraft.class_1792;
import net.minecraft.class_1810;
import net.minecraft.class_1832;

/**
 * Breaks one block at a time here, not an area.
 */
public class Hammer extends class_1810 {
    public Hammer(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }
}
