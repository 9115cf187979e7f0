/*
 * Adds material accessors to class_1831 through MutableMultiMap and blocks repair for certain
 * pickaxes. canRepair runs at the head of the repair check and forces false when the stack's item
 * is a class_1810 that is not a Hammer. It also requires that this tool's material gives a
 * method_8023 result different from class_1834.field_8922's, and that the item id is not
 * elysium:tin_pickaxe. In every other case the original check decides.
 */
package com.selvavia.elysium.mixin.items;

import com.blocklegend001.onlyhammersandexcavators.item.custom.Hammer;
import com.selvavia.elysium.imixin.MutableMultiMap;

import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1831;
import net.minecraft.class_1832;
import net.minecraft.class_1834;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1831.class)
public abstract class ToolItemMixin implements MutableMultiMap {

	/**
	 * Shadowed final field of the target, compared in canRepair.
	 */
	@Shadow @Final private class_1832 field_8921;

	@Accessor("material")
	@Mutable
	public abstract void setType(class_1832 type);

	@Accessor("material")
	@Mutable
	public abstract class_1832 getToolMaterial();

	@Inject(method = "canRepair", at = @At("HEAD"), cancellable = true)
	public void canRepair(class_1799 stack, class_1799 ingredient, CallbackInfoReturnable<Boolean> cir) {
		// All four conditions must hold to block repair. The material compared is this tool's
		// field, not one read from the stack's item. The id test ignores case, so
		// ELYSIUM:TIN_PICKAXE also falls through to the original logic.
		if (stack.method_7909() instanceof class_1810 &&
			!(stack.method_7909() instanceof Hammer) &&
			!field_8921.method_8023().equals(class_1834.field_8922.method_8023()) &&
			!stack.method_7909().kjs$getId().equalsIgnoreCase("elysium:tin_pickaxe"))
		{
			cir.setReturnValue(false);
			cir.cancel();
		}
	}
}
