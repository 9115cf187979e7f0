/*
 * Gives outside code read and write access to several MedievalWeaponItem fields through accessors
 * that implement MutableMultiMap. @Mutable lets the setters assign fields declared final. The
 * inventory tick is also overwritten so that the weapon's blocking priority is recomputed each
 * tick from what the holder carries, before the parent tick runs.
 */
package com.selvavia.elysium.mixin.items;

import com.selvavia.elysium.imixin.MutableMultiMap;
import com.google.common.collect.Multimap;
import com.magistuarmory.item.MedievalWeaponItem;
import com.magistuarmory.item.WeaponType;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MedievalWeaponItem.class)
public abstract class MedievalWeaponItemMixin extends class_1829 implements MutableMultiMap {

	/**
	 * This constructor exists only to satisfy the compiler, since Mixin does not copy it into
	 * MedievalWeaponItem.
	 */
	public MedievalWeaponItemMixin(class_1832 tier, int attackDamageIn, float attackSpeedIn, class_1792.class_1793 builder, WeaponType type) {
		super(tier, attackDamageIn, attackSpeedIn, builder);
		this.type = type;
	}

	@Override
	@Accessor(value = "defaultModifiers")
	public abstract Multimap<class_1320, class_1322> getDefaultModifiers();

	@Override
	@Accessor(value = "type")
	public abstract WeaponType getType();

	@Override
	@Accessor(value = "type")
	@Mutable()
	public abstract void setType(final WeaponType type);

	@Override
	@Accessor(value = "defaultModifiers")
	@Mutable()
	public abstract void setDefaultModifiers(final Multimap<class_1320, class_1322> mm);

	@Override
	@Accessor(value = "isSilver")
	@Mutable()
	public abstract void setIsSilver(final boolean t);

	@Override
	@Accessor(value = "silverAttackDamage")
	@Mutable()
	public abstract void setSilverAttackDamage(final float d);

	/**
	 * Gives blocking priority only while no shield is held in either hand.
	 */
	@Overwrite
	@Override
	public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int unknown, boolean d) {
		// Only living holders of a weapon type that can block are re-evaluated; in every other
		// case blockingPriority keeps its previous value.
		if (entity instanceof class_1309 livingentity && this.type.canBlock()) {
			// For example, the weapon in the main hand with a class_1819 item in the off hand
			// gives false, while the same weapon with an empty off hand gives true.
			this.blockingPriority = !(livingentity.method_6047().method_7909() instanceof class_1819) && !(livingentity.method_6079().method_7909() instanceof class_1819);
		}
		super.method_7888(stack, level, entity, unknown, d);
	}

	@Shadow
	private boolean blockingPriority = false;

	@Shadow
	public final WeaponType type;
}
