// Stand-in for Farmer's Delight's MelonJuiceItem: a drink that stacks to 16.
package com.nhoryzon.mc.farmersdelight.item;

import net.minecraft.class_1792;

public class MelonJuiceItem extends ConsumableItem {
    public MelonJuiceItem(class_1792.class_1793 settings) {
        super(settings.method_7889(16));
    }
}
