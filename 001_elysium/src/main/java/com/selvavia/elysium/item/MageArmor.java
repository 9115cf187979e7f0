package com.selvavia.elysium.item;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.spell_engine.api.item.armor.Armor;

import software.bernie.geckolib3.core.IAnimatable;

/**
 * A mage's armor piece (the hoods of MageHoodRegistry), drawn on the client by GeckoLib through
 * ElysiumGeoArmorRenderer.
 */
public class MageArmor extends class_1738 implements IAnimatable {
	public MageArmor(Armor.CustomMaterial material, class_1304 slot, class_1792.class_1793 settings) {
		super(material, slot, settings);
	}
}
