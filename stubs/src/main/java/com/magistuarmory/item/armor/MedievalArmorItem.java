// Stand-in for Epic Knights' MedievalArmorItem: an armor piece.
package com.magistuarmory.item.armor;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

public class MedievalArmorItem extends class_1738 {
    public MedievalArmorItem(class_1741 material, class_1304 slot, class_1792.class_1793 settings) {
        super(material, slot, settings);
    }
}
