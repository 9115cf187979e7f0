/*
 * Overwrites JoustingItem's per-tick and tooltip methods so that the item's own additions are left
 * out of both.
 */
package com.selvavia.elysium.mixin.items;

import com.magistuarmory.item.armor.JoustingItem;
import com.magistuarmory.item.armor.MedievalArmorItem;

import java.util.List;

import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.annotation.Nullable;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(JoustingItem.class)
public class JoustingItemMixin extends MedievalArmorItem {

	/**
	 * This constructor exists only so the class compiles while extending MedievalArmorItem, since
	 * Mixin does not merge a mixin's constructors into the target.
	 */
	public JoustingItemMixin(class_1741 material, class_1304 type, class_1792.class_1793 settings) {
		super(material, type, settings);
	}

	/**
	 * Skips the jousting item's own tick logic, keeping only the armor's.
	 */
	@Override
	@Overwrite
	public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int unknown, boolean d) {
		// Calls MedievalArmorItem's tick directly, which bypasses JoustingItem's own tick body.
		super.method_7888(stack, level, entity, unknown, d);
	}

	/**
	 * Adds no tooltip lines.
	 */
	@Overwrite
	public void method_7851(class_1799 itemstack, @Nullable class_1937 level, List<class_2561> list, class_1836 flag) {}

}
