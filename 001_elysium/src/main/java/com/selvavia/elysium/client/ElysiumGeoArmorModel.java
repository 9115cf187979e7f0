/*
 * Supplies GeckoLib armor resources: the geometry is fixed per instance by the constructor, the
 * texture comes from the armor item's id, and no animation resource is returned.
 */
package com.selvavia.elysium.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1738;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

@Environment(EnvType.CLIENT)
public class ElysiumGeoArmorModel<T extends class_1738 & IAnimatable> extends AnimatedGeoModel<T> {
    private final class_2960 modelResource;

    public ElysiumGeoArmorModel(class_2960 modelResource) {
        this.modelResource = modelResource;
    }

    @Override
    public class_2960 getModelResource(T object) {
        return modelResource;
    }

    @Override
    public class_2960 getTextureResource(T object) {
		var id = class_2378.field_11142.method_10221(object);
		// The namespace is kept and the path goes under textures/armor/ with a .png suffix, so id
		// elysium:mage_hood gives elysium:textures/armor/mage_hood.png.
		return new class_2960(id.method_12836(), "textures/armor/" + id.method_12832() + ".png");
	}

    @Override
    public class_2960 getAnimationResource(class_1738 armorItem) {
		return null;
	}

}
