/*
 * Lets callers read and replace the skillet's toolAttributes multimap, keyed by class_1320 with
 * class_1322 values, through the MutableMultiMap interface, using Mixin-generated accessors.
 */
package com.selvavia.elysium.mixin.items;

import com.selvavia.elysium.imixin.MutableMultiMap;
import com.google.common.collect.Multimap;
import com.nhoryzon.mc.farmersdelight.item.SkilletItem;

import net.minecraft.class_1320;
import net.minecraft.class_1322;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(SkilletItem.class)
public abstract class SkilletItemMixin implements MutableMultiMap {
	@Accessor("toolAttributes")
	public abstract Multimap<class_1320, class_1322> getToolModifiers();

	@Accessor("toolAttributes")
	@Mutable
	public abstract void setToolModifiers(Multimap<class_1320, class_1322> modifiers);
}
