// Stand-in for Vinery's DrinkBlockItem: a drink that places its block.
package satisfyu.vinery.item;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

public class DrinkBlockItem extends class_1747 {
    public DrinkBlockItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }
}
