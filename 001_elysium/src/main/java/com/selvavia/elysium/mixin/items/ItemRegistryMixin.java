/*
 * Intercepts two ExpandedDelight item-registration helpers at HEAD. For chosen names it registers
 * a replacement item under expandeddelight:<name> and returns that item instead. Names are matched
 * ignoring case. Setting the return value stops the original helper, so a matching name is
 * registered only by this code, and all other names fall through to the original.
 */
package com.selvavia.elysium.mixin.items;

import com.ianm1647.expandeddelight.ExpandedDelight;
import com.ianm1647.expandeddelight.item.custom.JuiceItem;
import com.ianm1647.expandeddelight.registry.ItemRegistry;
import com.nhoryzon.mc.farmersdelight.registry.EffectsRegistry;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemRegistry.class)
@SuppressWarnings("unused")
public class ItemRegistryMixin {
	@Inject(
			method = "meal",
			at = @At("HEAD"),
			cancellable = true
	)
	private static void changeStackMeal(String name, int hunger, float saturation, CallbackInfoReturnable<class_1792> cir) {
		if (name.equalsIgnoreCase("peperonata")) {
			// The meal item stacks to 64 and leaves item field_8428 behind when eaten. It grants
			// Nourishment for 3600 ticks, which is three minutes at 20 ticks per second, at
			// amplifier 0 with chance 1.0.
			cir.setReturnValue(
					class_2378.method_10230(class_2378.field_11142, new class_2960("expandeddelight", name),
							new class_1792(
									new FabricItemSettings().method_7892(ExpandedDelight.GROUP)
											.method_7896(class_1802.field_8428)
											.method_7889(64)
											.method_19265(new class_4174.class_4175().method_19238(hunger).method_19237(saturation).method_19239(new class_1293(EffectsRegistry.NOURISHMENT.get(), 3600, 0), 1.0F).method_19242())
							))
			);
			cir.cancel();
		}
	}

	@Inject(
			method = "juice",
			at = @At("HEAD"),
			cancellable = true
	)
	private static void changeStackJuice(
			String name,
			int hunger,
			float saturation,
			class_1291 effect,
			CallbackInfoReturnable<class_1792> cir
	) {
		if (name.equalsIgnoreCase("apple_juice") || name.equalsIgnoreCase("sweet_berry_juice")) {
			// Juices stack to 64 and leave item field_8469 behind. They apply the passed effect
			// for 200 ticks, or ten seconds, at amplifier 0 with chance 1.0, and hunger and
			// saturation come through unchanged.
			cir.setReturnValue(
					class_2378.method_10230(class_2378.field_11142, new class_2960("expandeddelight", name),
							new JuiceItem(
									new FabricItemSettings().method_7892(ExpandedDelight.GROUP)
											.method_7896(class_1802.field_8469)
											.method_7889(64)
											.method_19265(new class_4174.class_4175().method_19238(hunger).method_19237(saturation).method_19240().method_19239(new class_1293(effect, 200, 0), 1.0F).method_19242()))
							)
			);
			cir.cancel();
		}
	}
}
