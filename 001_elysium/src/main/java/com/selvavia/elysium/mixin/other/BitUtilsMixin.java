/*
 * Adds a step to BitUtils.attemptBreakRegion just before each call to PlayerInventory.offerOrDrop:
 * the captured stack's method_7947 value is passed, with the player, to method_7956 on the
 * player's method_6047 result.
 */
package com.selvavia.elysium.mixin.other;

import com.llamalad7.mixinextras.sugar.Local;

import io.github.coolmineman.bitsandchisels.api.BitUtils;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BitUtils.class)
public class BitUtilsMixin {

	@Inject(
			method = "attemptBreakRegion",
			at = @At(value = "INVOKE",
					target = "Lnet/minecraft/entity/player/PlayerInventory;offerOrDrop(Lnet/minecraft/item/ItemStack;)V"
			)
	)
	private static void attemptBreakRegion(
			class_3222 player,
			class_2338 c,
			int bx, int ex,
			int by, int ey,
			int bz, int ez,
			CallbackInfo ci,
			@Local class_1799 stack
	) {

		// The callback runs method_20235 with class_1304.field_6173 on the entity that method_7956
		// hands it.
		player.method_6047().method_7956(
				stack.method_7947(),
				player,
				playerEntity -> playerEntity.method_20235(class_1304.field_6173)
		);

	}

}
