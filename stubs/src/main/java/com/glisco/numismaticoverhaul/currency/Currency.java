// Stand-in for Numismatic Overhaul's Currency: the three coins, each an item registered as numismaticoverhaul:<coin>_coin.
package com.glisco.numismaticoverhaul.currency;

import java.util.Locale;
import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_2378;

public enum Currency implements class_1935 {
    BRONZE, SILVER, GOLD;

    private final class_1792 item = class_2378.method_10226(class_2378.field_11142, "numismaticoverhaul:" + name().toLowerCase(Locale.ROOT) + "_coin", new class_1792(new class_1792.class_1793()));

    @Override
    public class_1792 method_8389() {
        return item;
    }
}
