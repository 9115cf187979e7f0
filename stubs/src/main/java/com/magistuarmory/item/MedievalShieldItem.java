// Stand-in for Epic Knights' MedievalShieldItem: a shield repaired with its own ingredient.
package com.magistuarmory.item;

import java.util.function.Supplier;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1856;

public class MedievalShieldItem extends class_1819 {
    private Supplier<class_1856> repairItem;

    public MedievalShieldItem(class_1792.class_1793 settings, Supplier<class_1856> repairItem) {
        super(settings);
        this.repairItem = repairItem;
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return repairItem.get().method_8093(ingredient);
    }
}
