// Stand-in for Farmer's Delight's ConsumableItem: a food or drink item and its two tooltip flags.
package com.nhoryzon.mc.farmersdelight.item;

import net.minecraft.class_1792;

public class ConsumableItem extends class_1792 {
    protected final boolean hasFoodEffectTooltip;
    protected final boolean hasCustomTooltip;

    public ConsumableItem(class_1792.class_1793 settings) {
        this(settings, false, false);
    }

    public ConsumableItem(class_1792.class_1793 settings, boolean hasFoodEffectTooltip, boolean hasCustomTooltip) {
        super(settings);
        this.hasFoodEffectTooltip = hasFoodEffectTooltip;
        this.hasCustomTooltip = hasCustomTooltip;
    }
}
