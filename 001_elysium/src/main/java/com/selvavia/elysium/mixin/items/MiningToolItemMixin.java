/*
 * Exposes the attributeModifiers field of class_1766 through a getter and a setter that implement
 * MutableMultiMap. @Mutable removes any final modifier so that the setter can assign the field.
 */
package com.selvavia.elysium.mixin.items;

import com.selvavia.elysium.imixin.MutableMultiMap;
import com.google.common.collect.Multimap;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1766;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1766.class)
public abstract class MiningToolItemMixin implements MutableMultiMap {
	@Override
	@Accessor(value = "attributeModifiers")
	@Mutable
	public abstract void setAttributeModifiers(Multimap<class_1320, class_1322> attributeModifiers);

	@Override
	@Accessor(value = "attributeModifiers")
	public abstract Multimap<class_1320, class_1322> getAttributeModifiers();
}
