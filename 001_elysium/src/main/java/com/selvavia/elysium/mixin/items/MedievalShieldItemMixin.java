/*
 * Overwrites MedievalShieldItem's repair-ingredient check so the config is consulted first, and
 * adds a replaceable attribute-modifier map through MutableMultiMap. Once setAttributes has stored
 * a map, the attribute query returns it for slot field_6171 and defers to the base item for every
 * other slot.
 */
package com.selvavia.elysium.mixin.items;

import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.imixin.MutableMultiMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.magistuarmory.item.MedievalShieldItem;

import java.util.function.Supplier;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(MedievalShieldItem.class)
public class MedievalShieldItemMixin extends class_1792 implements MutableMultiMap {

	public MedievalShieldItemMixin(class_1792.class_1793 properties, Multimap<class_1320, class_1322> attributes) {
		super(properties);
		this.attributes = attributes;
	}

	/**
	 * Uses the repair item set in the config, if any, instead of the shield's own.
	 */
	@Overwrite
	@Override
	public boolean method_7878(class_1799 stack, class_1799 ingredient) {
		// A missing config entry and the value "null", in any case, both mean there is no
		// override, so the shield's own repair supplier decides.
		if (Config.getCustomIngredient().items.getOrDefault(stack.method_7909().kjs$getId(), "null").equalsIgnoreCase("null")) {
			return repairItem.get().method_8093(ingredient);
		} else {
			// The configured string is parsed as an identifier and the item is looked up in the
			// item registry. A single-item ingredient built from it is then tested against the
			// offered stack.
			return class_1856.method_8091(class_2378.field_11142.method_10223(new class_2960(Config.getCustomIngredient().items.get(stack.method_7909().kjs$getId())))).method_8093(ingredient);
		}
	}

	@Shadow
	private Supplier<class_1856> repairItem;

	@Unique
	private Multimap<class_1320, class_1322> attributes;

	@Override
	public void setAttributes(Multimap<class_1320, class_1322> attributes) {
		ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
		builder.putAll(attributes);
		// Copying into an immutable multimap keeps later changes to the caller's map from reaching
		// the item.
		this.attributes = builder.build();
	}

	@Override
	public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
		// The field stays null until setAttributes is first called, because the mixin constructor
		// does not run on real shields.
		if (this.attributes == null) {
			return super.method_7844(slot);
		}
		return slot == class_1304.field_6171 ? this.attributes : super.method_7844(slot);
	}
}
