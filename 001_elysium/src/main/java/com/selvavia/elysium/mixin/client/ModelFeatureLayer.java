/*
 * Registers one CorruptionFeatureRender on every class_922 renderer as it finishes construction,
 * by calling the shadowed method_4046 with this renderer passed in as the feature's context.
 */
package com.selvavia.elysium.mixin.client;

import com.selvavia.elysium.feature.CorruptionFeatureRender;

import net.minecraft.class_1309;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class ModelFeatureLayer<T extends class_1309, M extends class_583<T>> implements class_3883<T, M> {

	@Shadow protected abstract boolean method_4046(class_3887<T, M> feature);

	@Inject(method = "<init>", at = @At("TAIL"))
	private void onInit(class_5617.class_5618 ctx, class_583<?> model, float shadowRadius, CallbackInfo ci) {
		// Running at TAIL means the renderer's own constructor work is already done, so this
		// feature is added after the ones the constructor set up.
		this.method_4046(new CorruptionFeatureRender<>(this));
	}
}
