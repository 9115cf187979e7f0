/*
 * Renders GeckoLib armor that always uses the elysium:geo/mage_hood.geo.json geometry, with bone
 * names set through chained calls after construction.
 */
package com.selvavia.elysium.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1738;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

@Environment(EnvType.CLIENT)
public class ElysiumGeoArmorRenderer<T extends class_1738 & IAnimatable> extends GeoArmorRenderer<T> {

    public ElysiumGeoArmorRenderer() {
        // The texture comes from ElysiumGeoArmorModel, which derives it from each armor item's own
        // id, so items sharing this renderer share geometry but not texture.
        super(new ElysiumGeoArmorModel<>(new class_2960("elysium", "geo/mage_hood.geo.json")));
		// Every bone name starts as null, so a body part stays null unless its add method is
		// called; the constructor assigns no names of its own.
		this.headBone = null;
		this.bodyBone = null;
		this.rightArmBone = null;
		this.leftArmBone = null;
		this.rightLegBone = null;
		this.leftLegBone = null;
		this.rightBootBone = null;
		this.leftBootBone = null;
    }

    /**
     * Each add method only stores its name and returns this, so calls chain, and passing null puts
     * that part back to its state after construction.
     */
    public ElysiumGeoArmorRenderer<T> addHeadBone(@Nullable String headBoneName) {
        this.headBone = headBoneName;
        return this;
    }

    public ElysiumGeoArmorRenderer<T> addBodyBone(@Nullable String bodyBoneName) {
        this.bodyBone = bodyBoneName;
        return this;
    }

    public ElysiumGeoArmorRenderer<T> addRightArmBone(@Nullable String rightArmBoneName) {
        this.rightArmBone = rightArmBoneName;
        return this;
    }

    public ElysiumGeoArmorRenderer<T> addLeftArmBone(@Nullable String leftArmBoneName) {
        this.leftArmBone = leftArmBoneName;
        return this;
    }

    public ElysiumGeoArmorRenderer<T> addRightLegBone(@Nullable String rightLegBoneName) {
        this.rightLegBone = rightLegBoneName;
        return this;
    }

    public ElysiumGeoArmorRenderer<T> addLeftLegBone(@Nullable String leftLegBoneName) {
        this.leftLegBone = leftLegBoneName;
        return this;
    }

    public ElysiumGeoArmorRenderer<T> addRightBootBone(@Nullable String rightBootBoneName) {
        this.rightBootBone = rightBootBoneName;
        return this;
    }

    public ElysiumGeoArmorRenderer<T> addLeftBootBone(@Nullable String leftBootBoneName) {
        this.leftBootBone = leftBootBoneName;
        return this;
    }


}
