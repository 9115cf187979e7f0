/*
 * An armor item that meets GeckoLib's animatable contract with the least it needs. It builds one
 * factory per item instance at construction and hands that same factory back on every getFactory
 * call. It registers no controllers. The Spell Engine armor material goes straight to the vanilla
 * armor constructor.
 */
package com.selvavia.elysium.item;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.spell_engine.api.item.armor.Armor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * A mage's armor piece (the hoods of MageHoodRegistry), drawn on the client by GeckoLib through
 * ElysiumGeoArmorRenderer. It has no animations, so no controllers.
 */
public class MageArmor extends class_1738 implements IAnimatable {
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	public MageArmor(Armor.CustomMaterial material, class_1304 slot, class_1792.class_1793 settings) {
		super(material, slot, settings);
	}

	@Override
	public void registerControllers(AnimationData data) {
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}
}
