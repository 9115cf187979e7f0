// Stand-in for Pugh Tools' TreeAxe: a tree-felling axe.
package com.kwpugh.pugh_tools.Tools;

import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1832;

/**
 * Cuts one log here, not the whole tree.
 */
public class TreeAxe extends class_1743 {
    public TreeAxe(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }
}
