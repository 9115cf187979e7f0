// Stand-in for the game's ToolMaterials (yarn name): the tiers the code names, with their durability; iron (field_8923), gold
// (field_8929), diamond (field_8930) and netherite (field_22033) pair with those ingots in StaffsRegistry.
package net.minecraft;

public enum class_1834 implements class_1832 {
    field_8922(59), field_8923(250), field_8929(32), field_8930(1561), field_22033(2031);

    private final int durability;
    /**
     * The ingredient is empty for every tier, so nothing repairs these tools, unlike the game,
     * where each tier has its own repair item.
     */
    private final class_1856 repairIngredient = class_1856.method_8091();

    class_1834(int durability) {
        this.durability = durability;
    }

    @Override
    public int getDurability() {
        return durability;
    }

    @Override
    public class_1856 method_8023() {
        return repairIngredient;
    }
}
