// Stand-in for Extra Alchemy's PotionRingItem.
package zabi.minecraft.extraalchemy.items;

import net.minecraft.class_1792;

public class PotionRingItem extends class_1792 {
    public PotionRingItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
