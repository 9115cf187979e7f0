/*
 * Draws wings on players wearing an EffectsChooserItem trinket whose Effect tag points past the
 * regular effects, and that excess picks the wing texture. For each such stack a pushed matrix is
 * rotated from motion data (lag of a trailing position behind the player, body yaw, stride,
 * sneaking), then a wing model is rendered with that texture. Errors are logged per stack and the
 * matrix is always popped.
 */
package com.selvavia.elysium.feature;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.client.ElysiumClient;
import com.selvavia.elysium.entity.model.WingsModel;
import com.selvavia.elysium.item.patreon.EffectsChooserItem;

import dev.emi.trinkets.api.TrinketsApi;

import net.minecraft.class_1160;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_3532;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_572;

public class WingsFeature <T extends class_1309, M extends class_572<T>> extends class_3887<T, M> {

	public WingsFeature(class_3883<T, M> context) {
		super(context);
	}

	@Override
	public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {

		if (!(entity instanceof class_1657 playerEntity)) {
			return;
		}

		if ( ! playerEntity.method_5767() ) {
			TrinketsApi.getTrinketComponent( playerEntity ).ifPresent( trinkets -> trinkets.forEach( (slotReference, itemStack) -> {

				if (!itemStack.method_7960()) {
					if (itemStack.method_7909() instanceof EffectsChooserItem) {
						// effect values past the regular effects select a wing style
						if (itemStack.method_7969() != null && itemStack.method_7969().method_10550("Effect") >= EffectsChooserItem.effects.keySet().size()) {
							// With 5 regular effects, Effect values 0–4 draw nothing here and 7
							// selects wing index 2.
							int effect = (itemStack.method_7969().method_10550("Effect") - EffectsChooserItem.effects.keySet().size());
							// The pop sits in finally, so an exception still leaves the matrix
							// stack balanced.
							matrices.method_22903();
							try {
								// Each offset is the trailing field_7524/7502/7522 value minus the
								// player's coordinate, both interpolated by tickDelta.
								double capeOffsetX = class_3532.method_16436(tickDelta, playerEntity.field_7524, playerEntity.field_7500) - class_3532.method_16436(tickDelta, playerEntity.field_6014, playerEntity.method_23317());
								double capeOffsetY = class_3532.method_16436(tickDelta, playerEntity.field_7502, playerEntity.field_7521) - class_3532.method_16436(tickDelta, playerEntity.field_6036, playerEntity.method_23318());
								double capeOffsetZ = class_3532.method_16436(tickDelta, playerEntity.field_7522, playerEntity.field_7499) - class_3532.method_16436(tickDelta, playerEntity.field_5969, playerEntity.method_23321());

								float bodyYawAdjusted = playerEntity.field_6220 + (playerEntity.field_6283 - playerEntity.field_6220) * tickDelta;
								// 0.017453292 is π/180, turning the body yaw from degrees into
								// radians.
								double sinBodyYaw = class_3532.method_15374(bodyYawAdjusted * 0.017453292F);
								double cosBodyYaw = -class_3532.method_15362(bodyYawAdjusted * 0.017453292F);

								float adjustedCapeOffsetY = (float) capeOffsetY * 10.0f;
								// Vertical lag is scaled by 10 and clamped to [-6, 32]: 0.5
								// becomes 5, 4.0 becomes 32.
								adjustedCapeOffsetY = class_3532.method_15363(adjustedCapeOffsetY, -6.0f, 32.0f);

								// Lag along the body's facing, times 100, kept in [0, 40]: 0.3
								// gives 30, 0.5 gives 40, moving the other way gives 0.
								float wingMovementX = (float) (capeOffsetX * sinBodyYaw + capeOffsetZ * cosBodyYaw) * 100.0f;
								float wingMaxVelocityMovement = 40.0f;
								wingMovementX = class_3532.method_15363(wingMovementX, 0.0f, wingMaxVelocityMovement);
								float wingMovementY = (float) (capeOffsetX * cosBodyYaw - capeOffsetZ * sinBodyYaw) * 100.0f;
								wingMovementY = class_3532.method_15363(wingMovementY, -20.0f, 20.0f);
								if (wingMovementX < 0.0f) {
									wingMovementX = 0.0f;
								}

								float strideDistance = class_3532.method_16439(tickDelta, playerEntity.field_7505, playerEntity.field_7483);
								// Walking adds a bob of up to 32 times the stride distance,
								// following the walk-cycle sine.
								adjustedCapeOffsetY += class_3532.method_15374(class_3532.method_16439(tickDelta, playerEntity.field_6039, playerEntity.field_5973) * 6.0f) * 32.0f * strideDistance;

								if (playerEntity.method_18276()) {
									matrices.method_22904(0, 0.3, 0);
									adjustedCapeOffsetY += 25;
								}
								// Angles are in degrees; a player standing still gets 6 here and 0
								// and 360 on the other two axes.
								matrices.method_22907(class_1160.field_20703.method_23214(6.0f + wingMovementX / 2.0f + adjustedCapeOffsetY));
								matrices.method_22907(class_1160.field_20707.method_23214(wingMovementY / 2.0f));
								matrices.method_22907(class_1160.field_20705.method_23214(360 - wingMovementY / 2.0f));

								// effect indexes ElysiumClient.WINGS directly, so a value past the
								// list's end throws into the catch.
								class_4588 vertexConsumerWing = vertexConsumers.getBuffer(class_1921.method_23689(ElysiumClient.WINGS.get(effect).method_35743()));
								WingsModel.createBodyLayer().method_32109().method_22698(matrices, vertexConsumerWing, light, 0);
							} catch (Exception e) {
								Elysium.LOGGER.warn("Error while rendering wings");
								e.printStackTrace();
							} finally {
								matrices.method_22909();
							}
						}
					}
				}

			} ) );
		}

	}
}
