// Stand-in for Bakery's IndulgentDelightItem: a food item.
package satisfy.bakery.item;

import net.minecraft.class_1792;

public class IndulgentDelightItem extends class_1792 {
    public IndulgentDelightItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
