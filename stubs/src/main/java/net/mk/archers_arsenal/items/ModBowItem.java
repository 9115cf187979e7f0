// Stand-in for Archers Arsenal's ModBowItem: a bow.
package net.mk.archers_arsenal.items;

import net.minecraft.class_1753;
import net.minecraft.class_1792;

public class ModBowItem extends class_1753 {
    public ModBowItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
