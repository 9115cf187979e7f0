// Stand-in for Runes' RuneCraftingScreenHandler: the crafting altar's forging screen and the recipe it matched.
package net.runes.crafting;

import net.minecraft.class_1661;
import net.minecraft.class_3914;
import net.minecraft.class_4861;

public class RuneCraftingScreenHandler extends class_4861 {
    private RuneCraftingRecipe currentRecipe;

    public RuneCraftingScreenHandler(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId, playerInventory, context);
    }
}
