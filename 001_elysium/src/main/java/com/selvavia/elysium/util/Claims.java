/*
 * Holds one player's claim origins in insertion order. It also converts position collections to
 * and from the flat int arrays that PlayerClaimData and UnbreakableBlocksSaverAndLoader write to
 * NBT.
 */
package com.selvavia.elysium.util;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_2338;

/**
 * The origins of the claims recorded for one player.
 */
public class Claims {
	private final Set<class_2338> claims = new LinkedHashSet<>();

	/**
	 * Returns the live set; callers add and remove origins through it.
	 */
	public Set<class_2338> getClaims() {
		return claims;
	}

	/** Positions packed as x, y, z, x, y, z, ... for NBT. */
	static int[] toArray(Collection<class_2338> positions) {
		int[] array = new int[positions.size() * 3];
		int i = 0;
		for (class_2338 pos : positions) {
			array[i++] = pos.method_10263();
			array[i++] = pos.method_10264();
			array[i++] = pos.method_10260();
		}
		return array;
	}

	static <S extends Collection<class_2338>> S fromArray(int[] array, S into) {
		// Reads only whole triples, so a trailing one or two ints are ignored: [1, 2, 3, 4, 5]
		// gives the single position (1, 2, 3).
		for (int i = 0; i + 2 < array.length; i += 3)
			into.add(new class_2338(array[i], array[i + 1], array[i + 2]));
		return into;
	}
}
