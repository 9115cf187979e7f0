/*
 * Opens the sword's attributeModifiers multimap to MutableMultiMap users, with a generated getter
 * and a setter that can replace the whole map after the item is built.
 */
package com.selvavia.elysium.mixin.items;

import com.selvavia.elysium.imixin.MutableMultiMap;
import com.google.common.collect.Multimap;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1829;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1829.class)
public abstract class SwordItemMixin implements MutableMultiMap {
	@Accessor("attributeModifiers")
	public abstract Multimap<class_1320, class_1322> getAttributeModifiers();

	@Accessor("attributeModifiers")
	@Mutable
	public abstract void setAttributeModifiers(Multimap<class_1320, class_1322> modifiers);
}
