// Stand-in for Farmer's Delight's SkilletItem: an item whose main-hand attribute modifiers are its toolAttributes field.
package com.nhoryzon.mc.farmersdelight.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;

public class SkilletItem extends class_1792 {
    /**
     * Empty here, so the main hand gains nothing, whereas Farmer's Delight's skillet gives attack
     * damage and speed.
     */
    private final Multimap<class_1320, class_1322> toolAttributes = ImmutableMultimap.of();

    public SkilletItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? toolAttributes : super.method_7844(slot);
    }
}
