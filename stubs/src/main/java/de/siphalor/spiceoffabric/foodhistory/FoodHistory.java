// Stand-in for Spice of Fabric's FoodHistory: how many times a player ate each item; the mod's eating hook, which records it, does
// not run here, so every count is 0.
package de.siphalor.spiceoffabric.foodhistory;

import net.minecraft.class_1799;

public class FoodHistory {
    public int getTimesEaten(class_1799 stack) {
        return 0;
    }
}
