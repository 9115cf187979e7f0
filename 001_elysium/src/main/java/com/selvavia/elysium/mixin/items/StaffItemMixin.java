/*
 * Exposes the staff item's attributes multimap through MutableMultiMap, so other code can read it
 * with the getter and swap in a new one with the setter.
 */
package com.selvavia.elysium.mixin.items;

import com.selvavia.elysium.imixin.MutableMultiMap;
import com.google.common.collect.Multimap;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.spell_engine.api.item.weapon.StaffItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(StaffItem.class)
public abstract class StaffItemMixin implements MutableMultiMap {
	@Accessor("attributes")
	public abstract Multimap<class_1320, class_1322> getDefaultModifiers();

	@Accessor("attributes")
	@Mutable
	public abstract void setDefaultModifiers(Multimap<class_1320, class_1322> modifiers);
}
