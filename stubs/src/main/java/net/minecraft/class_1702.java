// Stand-in for the game's HungerManager (yarn name): food level, saturation and exhaustion.
package net.minecraft;

import de.siphalor.spiceoffabric.foodhistory.FoodHistory;
import de.siphalor.spiceoffabric.util.IHungerManager;

public class class_1702 implements IHungerManager {
    // Added by Spice of Fabric to every hunger manager.
    private final FoodHistory foodHistory = new FoodHistory();
    private int foodLevel = 20;
    private float saturation = 5.0f;
    private float exhaustion;

    public void method_7585(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2.0f, foodLevel);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getSaturationLevel() {
        return saturation;
    }

    public void setSaturationLevel(float saturation) {
        this.saturation = saturation;
    }

    public boolean isNotFull() {
        return foodLevel < 20;
    }

    public void addExhaustion(float amount) {
        exhaustion = Math.min(exhaustion + amount, 40.0f);
    }

    public float getExhaustion() {
        return exhaustion;
    }

    @Override
    public FoodHistory spiceOfFabric_getFoodHistory() {
        return foodHistory;
    }
}
