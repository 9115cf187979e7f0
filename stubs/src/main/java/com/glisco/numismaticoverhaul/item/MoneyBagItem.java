// Stand-in for Numismatic Overhaul's MoneyBagItem: a bag whose stack NBT long "Value" is its coin total.
package com.glisco.numismaticoverhaul.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class MoneyBagItem extends class_1792 {
    public MoneyBagItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public long getValue(class_1799 stack) {
        return stack.method_7969() == null ? 0 : stack.method_7969().method_10537("Value");
    }
}
