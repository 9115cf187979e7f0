// Stand-in for Brewin' and Chewin''s BoozeBlockItem: a drink that places its block.
package dev.sterner.brewinandchewin.common.item;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

public class BoozeBlockItem extends class_1747 {
    public BoozeBlockItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }
}
