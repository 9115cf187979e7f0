// Stand-in for Bakery's FoodBlockItem: a food that places its block.
package satisfy.bakery.item;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

public class FoodBlockItem extends class_1747 {
    public FoodBlockItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }
}
