// Stand-in for Expanded Delight's JuiceItem: a Farmer's Delight drink whose effects show in its tooltip.
package com.ianm1647.expandeddelight.item.custom;

import com.nhoryzon.mc.farmersdelight.item.ConsumableItem;
import net.minecraft.class_1792;

public class JuiceItem extends ConsumableItem {
    public JuiceItem(class_1792.class_1793 settings) {
        super(settings, true, false);
    }
}
