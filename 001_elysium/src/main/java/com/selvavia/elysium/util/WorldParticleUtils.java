/*
 * Draws the outline of a box of blocks in the client world, placing particles of a single type
 * along the box's twelve edges.
 */
package com.selvavia.elysium.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_310;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public class WorldParticleUtils {
	/**
	 * Spawns one particle per block along the 12 edges of the box that holds the blocks from
	 * {@code a} to {@code b} (both included). The edges along x carry the 8 corners; the others
	 * start and end one block inside, so no corner is spawned twice.
	 */
	public static void spawnCube(class_310 client, class_638 world, class_2338 a, class_2338 b, class_2388 effect) {
		double[] min = {Math.min(a.method_10263(), b.method_10263()), Math.min(a.method_10264(), b.method_10264()), Math.min(a.method_10260(), b.method_10260())};
		// max is one past the larger coordinate, so the outline runs along the far faces of the
		// last block. From (0,0,0) to (1,1,1), min is 0 and max is 2 on each axis.
		double[] max = {Math.max(a.method_10263(), b.method_10263()) + 1, Math.max(a.method_10264(), b.method_10264()) + 1, Math.max(a.method_10260(), b.method_10260()) + 1};
		for (int axis = 0; axis < 3; axis++) {
			// u and v are the other two axes. The two corner bits choose min or max on each of
			// them, which places the four edges that run parallel to axis.
			int u = (axis + 1) % 3, v = (axis + 2) % 3, skip = axis == 0 ? 0 : 1;
			for (int corner = 0; corner < 4; corner++) {
				double[] p = new double[3];
				p[u] = (corner & 1) == 0 ? min[u] : max[u];
				p[v] = (corner & 2) == 0 ? min[v] : max[v];
				// Continuing the example, each x edge gets x = 0, 1, 2, three particles, while the
				// y and z edges get only the middle point 1, so 12 + 4 + 4 = 20 particles. For a
				// single block (max = min + 1) the y and z loops run zero times, and only the 8
				// corners appear.
				for (p[axis] = min[axis] + skip; p[axis] <= max[axis] - skip; p[axis]++)
					world.method_8406(effect, p[0], p[1], p[2], 0, 0, 0);
			}
		}
	}
}
