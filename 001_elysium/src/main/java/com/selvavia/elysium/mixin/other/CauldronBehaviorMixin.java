/*
 * Swaps one registration inside registerBehavior: the third Map.put call is redirected, and
 * instead of its own key and value the map receives a new behaviour under class_1802.field_8469.
 * The map's previous value is returned, as put would return it.
 */
package com.selvavia.elysium.mixin.other;

import com.selvavia.elysium.registry.ItemRegistry;

import java.util.Map;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5328;
import net.minecraft.class_5556;
import net.minecraft.class_5620;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Makes filling a glass bottle from a cauldron give the mod's water bottle
 */
@Mixin(class_5620.class)
public interface CauldronBehaviorMixin {

	@Redirect(method = "registerBehavior", at = @At(value = "INVOKE", target = "Ljava/util/Map;put(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", ordinal = 2))
	private static Object changeWater(Map map, Object key, Object value) {
		return map.put(
				class_1802.field_8469,
				(class_5620) (state, world, pos, player, hand, stack) -> {
					// All changes happen only when world.field_9236 is false; otherwise the
					// behaviour just returns the result built from that same flag.
					if (!world.field_9236) {
						// The held item is read before the exchange call below receives the same
						// stack, and it keys the per-item statistic.
						final class_1792 item = stack.method_7909();
						player.method_6122(hand,
								class_5328.method_30012(stack, player, ItemRegistry.WATER_BOTTLE.method_7854())
						);
						player.method_7281(class_3468.field_15373);
						player.method_7259(class_3468.field_15372.method_14956(item));

						// The cauldron's state, world and position go to class_5556.method_31650
						// only after the hand has been refilled and the statistics recorded.
						class_5556.method_31650(state, world, pos);

						world.method_8396((class_1657) null, pos, class_3417.field_14779, class_3419.field_15245, 1.0f, 1.0f);
						world.method_33596((class_1297) null, class_5712.field_28167, pos);
					}
					return class_1269.method_29236(world.field_9236);
				}
		);
	}

}
