// Stand-in for Epic Knights' ModItemTier: its tool tiers (COPPER), with no repair ingredient.
package com.magistuarmory.item;

import net.minecraft.class_1832;
import net.minecraft.class_1856;

public enum ModItemTier implements class_1832 {
    COPPER;

    @Override
    public class_1856 method_8023() {
        return class_1856.method_8091();
    }
}
