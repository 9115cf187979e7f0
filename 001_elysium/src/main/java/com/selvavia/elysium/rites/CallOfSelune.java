/*
 * Defines the Call of Selune rite: when it finishes, onFinished heals every living player near the
 * octagram to full health.
 */
package com.selvavia.elysium.rites;

import com.miskatonicmysteries.api.registry.Rite;
import com.selvavia.elysium.util.Const;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

/**
 * An octagram rite calling on Selune, the moon: her light heals to full health every player within
 * RANGE blocks of the octagram. It asks for no ingredients.
 */
public class CallOfSelune extends Rite {
	public static final class_2960 riteID = Const.getId("call_of_selune");
	static final double RANGE = 16;

	public CallOfSelune() {
		super(riteID);
	}

	@Override
	public void onFinished(class_3218 world, class_2338 octagramPos, class_1657 performer) {
		// The box is 2 × RANGE = 32 blocks on each side, centred on the middle of the octagram
		// block. It therefore reaches 16 blocks along each axis, so it is a cube rather than a
		// sphere. Only living players are healed, and the performer is healed too when inside the
		// box.
		for (class_1657 player : world.method_8390(class_1657.class, class_238.method_30048(class_243.method_24953(octagramPos), 2 * RANGE, 2 * RANGE, 2 * RANGE), p -> p.method_5805()))
			player.method_6033(player.method_6063());
	}
}
