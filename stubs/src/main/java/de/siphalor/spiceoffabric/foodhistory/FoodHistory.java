// Stand-in for Spice of Fabric's FoodHistory: how many times a player ate each item.
package de.siphalor.spiceoffabric.foodhistory;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class FoodHistory {
    private final Map<class_1792, Integer> timesEaten = new HashMap<>();

    // Spice of Fabric's own eating hook records each food eaten.
    public void addFood(class_1799 stack) {
        timesEaten.merge(stack.method_7909(), 1, Integer::sum);
    }

    public int getTimesEaten(class_1799 stack) {
        return timesEaten.getOrDefault(stack.method_7909(), 0);
    }
}
