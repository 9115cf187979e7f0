/*
 * Overrides method_7601 on the stove handler so that the OUTPUT_SLOT index returns
 * class_1799.field_8037 without reaching the parent. Every other index goes to
 * AbstractRecipeBookGUIScreenHandler's implementation, and OUTPUT_SLOT is the target class's own
 * static constant.
 */
package com.selvavia.elysium.mixin.rank;

import de.cristelknight.doapi.client.recipebook.handler.AbstractRecipeBookGUIScreenHandler;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3917;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import satisfy.bakery.client.gui.handler.StoveGuiHandler;

@Mixin(StoveGuiHandler.class)
public abstract class StoveGuiHandlerMixin extends AbstractRecipeBookGUIScreenHandler {

    /**
     * Shadowed from StoveGuiHandler so method_7601 compares against its value; it is only read
     * here.
     */
    @Shadow @Final
    public static int OUTPUT_SLOT;

    protected StoveGuiHandlerMixin(class_3917<?> screenHandler, int syncId, int inputSlots, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate){
        super(screenHandler, syncId, inputSlots, playerInventory, inventory, propertyDelegate);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        if (invSlot == OUTPUT_SLOT) {
            return class_1799.field_8037;
        } else {
            return super.method_7601(player, invSlot);
        }
    }

}
