// Stand-in for the game's VertexConsumerProvider (yarn name).
package net.minecraft;

public interface class_4597 {
}
