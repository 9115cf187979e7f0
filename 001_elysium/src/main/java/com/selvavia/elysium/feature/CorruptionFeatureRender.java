/*
 * Overlays a scrolling, pulsing corruption texture on living entities whose corruption flag is
 * set, by rendering the parent model again through an offsetting vertex consumer.
 */
package com.selvavia.elysium.feature;

import com.selvavia.elysium.ElysiumFlag;
import com.selvavia.elysium.accessor.LivingEntityAccessor;
import com.selvavia.elysium.client.OffsetVertexConsumer;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_583;

public class CorruptionFeatureRender <T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {

	private static final class_2960 CORRUPTION_OVERLAY = new class_2960("elysium", "textures/effect/corruption_overlay.png");

	public CorruptionFeatureRender(class_3883<T, M> context) {
		super(context);
	}

	@Override
	public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
		LivingEntityAccessor livingEntityAccessor = ((LivingEntityAccessor) entity);
		// Nothing is drawn when method_5767 is true or the corruption flag is unset.
		if (entity.method_5767() || !livingEntityAccessor.elysiumTweaks$getElysiumFlag(ElysiumFlag.CORRUPTION_FLAG))
			return;
		// Age in ticks plus the partial tick, so scroll and pulse move smoothly between ticks;
		// both UV offsets fall 0.001 per tick, so 1000 ticks shift the texture one full unit
		// diagonally.
		float time = entity.field_6012 + tickDelta;
		float uOffset = time * -0.001f;
		float vOffset = time * -0.001f;

		class_4588 rawConsumer = vertexConsumers.getBuffer(class_1921.method_23580(CORRUPTION_OVERLAY));
		class_4588 offsetConsumer = new OffsetVertexConsumer(rawConsumer, uOffset, vOffset);

		// Pulsating alpha in range [0.2 .. 0.9]
		float alpha = 0.55f + 0.35f * (float) Math.sin(time * 0.15f);
		// Copies the entity's pose into the shared parent model first, so the overlay lines up
		// with the body.
		this.method_17165().method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
		// White tint with the pulsing alpha; the sine has a period of about 2π/0.15 ≈ 42 ticks.
		this.method_17165().method_2828(matrices, offsetConsumer, light, class_4608.field_21444, 1f, 1f, 1f, alpha);
	}
}
