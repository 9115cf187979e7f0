// Stand-in for Trinkets' TrinketItem: an item worn in a trinket slot, with the equip/unequip/tick hooks TrinketComponent calls.
package dev.emi.trinkets.api;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class TrinketItem extends class_1792 {
    public TrinketItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public boolean canEquip(class_1799 stack, SlotReference slot, class_1309 entity) {
        return true;
    }

    public void onEquip(class_1799 stack, SlotReference slot, class_1309 entity) {
    }

    public boolean canUnequip(class_1799 stack, SlotReference slot, class_1309 entity) {
        return true;
    }

    public void onUnequip(class_1799 stack, SlotReference slot, class_1309 entity) {
    }

    public void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
    }
}
