/*
 * Makes ModBowItem's repair check honour a per-item config override, and replaces the
 * draw-progress value used when the bow is released. That value speeds up according to the stack's
 * QUICK_CHARGE modifiers; with no such modifiers, it falls back to the vanilla static formula.
 */
package com.selvavia.elysium.mixin.items;

import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.registry.AttributeRegistry;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.class_1304;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.mk.archers_arsenal.items.ModBowItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ModBowItem.class)
@SuppressWarnings("unused")
public class ModBowItemMixin extends class_1753 {

	public ModBowItemMixin(final class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * @reason Per permettere la configurazione
	 * @see com.selvavia.elysium.config.Config#getCustomIngredient()
	 */
	@Override
	public boolean method_7878(class_1799 stack, class_1799 ingredient) {
		// A missing entry or the value "null", in any case, keeps the bow's inherited repair rule.
		if (Config.getCustomIngredient().items.getOrDefault(stack.method_7909().kjs$getId(), "null").equalsIgnoreCase("null")) {
			return super.method_7878(stack, ingredient);
		} else {
			return class_1856.method_8091(
					class_2378.field_11142.method_10223(new class_2960(Config.getCustomIngredient().items.get(stack.method_7909().kjs$getId())))
			).method_8093(ingredient);
		}
	}

	@Redirect(
			method = "onStoppedUsing",
			at = @At(value = "INVOKE", target = "Lnet/mk/archers_arsenal/items/ModBowItem;getPullProgress(I)F")
	)
	public float modifyF(int useTicks, @Local(argsOnly = true) class_1799 stack) {
		if (!stack.method_7926(class_1304.field_6173).get(AttributeRegistry.QUICK_CHARGE).isEmpty()) {
			AtomicReference<Double> modifier = new AtomicReference<>(0D);
			// Modifier values are summed as plain numbers whatever their operation, and the
			// AtomicReference only gives the lambda a total it can update.
			stack.method_7926(class_1304.field_6173).get(AttributeRegistry.QUICK_CHARGE).forEach(attributeModifier -> {
				modifier.updateAndGet(v -> v + attributeModifier.method_6186());
			});
			// For example, a total of 0.25 with 10 ticks gives 10 / 15 = 0.667, then (0.444 +
			// 1.333) / 3 = 0.593. A total of 0 keeps the 20-tick full draw.
			float pull = (float) (useTicks / (20.0 - (20.0 * modifier.get())));
			pull = (pull * pull + pull * 2.0f) / 3.0f;
			if (pull > 1.0f) {
				pull = 1.0f;
			}
			return pull;
		}
		return class_1753.method_7722(useTicks);
	}
}
