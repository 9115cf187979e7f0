// Stand-in for DoAPI's AbstractRecipeBookGUIScreenHandler: a screen handler over a block's inventory, its input slot count and
// its progress properties.
package de.cristelknight.doapi.client.recipebook.handler;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3917;

/**
 * Keeps inventory, input count and properties but adds no slots, ignores playerInventory and lets
 * any player use it.
 */
public abstract class AbstractRecipeBookGUIScreenHandler extends class_1703 {
    protected final int inputSlots;
    protected final class_1263 inventory;
    protected final class_3913 propertyDelegate;

    protected AbstractRecipeBookGUIScreenHandler(class_3917<?> screenHandler, int syncId, int inputSlots, class_1661 playerInventory,
            class_1263 inventory, class_3913 propertyDelegate) {
        super(screenHandler, syncId);
        this.inputSlots = inputSlots;
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    // Moves nothing.
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }
}
