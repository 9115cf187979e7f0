// Stand-in for Trinkets' client TrinketRenderer: draws a worn trinket.
package dev.emi.trinkets.api.client;

import dev.emi.trinkets.api.SlotReference;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_583;

/**
 * Draws a worn trinket using the entity's model and pose.
 */
public interface TrinketRenderer {
    void render(class_1799 stack, SlotReference slotReference, class_583<? extends class_1309> contextModel, class_4587 matrices,
                class_4597 vertexConsumers, int light, class_1309 entity, float limbAngle, float limbDistance, float tickDelta,
                float animationProgress, float headYaw, float headPitch);
}
