// Stand-in for the game's HungerManager (yarn name): the food level.
package net.minecraft;

import de.siphalor.spiceoffabric.foodhistory.FoodHistory;
import de.siphalor.spiceoffabric.util.IHungerManager;

public class class_1702 implements IHungerManager {
    // Added by Spice of Fabric to every hunger manager.
    private final FoodHistory foodHistory = new FoodHistory();
    private int foodLevel = 20;

    /**
     * The saturation modifier is ignored here; the game's HungerManager also raises saturation.
     */
    public void method_7585(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public boolean isNotFull() {
        return foodLevel < 20;
    }

    @Override
    public FoodHistory spiceOfFabric_getFoodHistory() {
        return foodHistory;
    }
}
