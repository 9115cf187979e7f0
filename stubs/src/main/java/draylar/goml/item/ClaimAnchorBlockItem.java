// Stand-in for Get Off My Lawn's ClaimAnchorBlockItem: the anchor's block item.
package draylar.goml.item;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

public class ClaimAnchorBlockItem extends class_1747 {
    public ClaimAnchorBlockItem(class_2248 block, class_1792.class_1793 settings, int rank) {
        super(block, settings);
    }
}
