/*
 * Adds a vein-cutting pass to the Elysium shears through the after-break event. The listener
 * flood-fills from the broken block and sends each extra block through breakBlock. breakBlock
 * replays the before and after events itself, and the static veinMining flag stops those replayed
 * after events from starting nested veins.
 */
package com.selvavia.elysium.item.tools;

import com.selvavia.elysium.util.Const;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1820;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Shears that cut a whole patch: breaking a block they cut (their mining speed on it is above 1:
 * leaves, wool, cobweb, vines...) also breaks the blocks of the same kind connected to it (sides,
 * edges and corners), nearest first, while the shears last.
 */
public class ElysiumShearsItem extends class_1820 {
	/** Set while the extra blocks are broken, so their own break events start no new vein. */
	private static boolean veinMining = false;

	public ElysiumShearsItem(class_1792.class_1793 settings) {
		super(settings);
	}

	public static void registerShearVeinMine() {
		PlayerBlockBreakEvents.AFTER.register(Const.getId("shear_vein_mine"), (world, player, pos, state, blockEntity) -> {
			class_1799 shears = player.method_6047();
			// Only a first, real break starts a vein: on the server, with these shears in the main
			// hand, and with a mining speed above 1 on the broken block's state.
			if (veinMining || world.method_8608() || !(shears.method_7909() instanceof ElysiumShearsItem) || shears.method_7909().method_7865(shears, state) <= 1) return;
			veinMining = true;
			try {
				// The origin is already broken and is seeded as seen, so it is never revisited.
				// The queue makes the search breadth first.
				Set<class_2338> seen = new HashSet<>(Set.of(pos));
				ArrayDeque<class_2338> queue = new ArrayDeque<>(Set.of(pos));
				while (!queue.isEmpty()) {
					class_2338 at = queue.poll();
					for (int dx = -1; dx <= 1; dx++)
						for (int dy = -1; dy <= 1; dy++)
							for (int dz = -1; dz <= 1; dz++) {
								class_2338 next = at.method_10069(dx, dy, dz);
								if (player.method_6047().method_7960()) return;
								// Each position is tested once, whether it matches or not. Blocks
								// are compared by type, not by full state. The search only spreads
								// from a block that was actually broken, so a refused block stops
								// the spread through it.
								if (seen.add(next) && world.method_8320(next).method_26204() == state.method_26204() && breakBlock(world, player, next))
									queue.add(next);
							}
				}
			} finally {
				veinMining = false;
			}
		});
	}

	/**
	 * Breaks one extra block the way a player break goes: the break listeners may refuse it
	 * (unbreakable positions, locked containers, ...), and outside creative the block drops as
	 * itself, as sheared blocks do, and the shears take 1 damage.
	 */
	private static boolean breakBlock(class_1937 world, class_1657 player, class_2338 pos) {
		class_2680 state = world.method_8320(pos);
		class_2586 blockEntity = world.method_8321(pos);
		// A refusal leaves the block in place and returns false, so the vein does not grow past
		// it.
		if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, blockEntity)) return false;
		world.method_8501(pos, class_2246.field_10124.method_9564());
		if (!player.method_7337()) {
			class_1792 drop = state.method_26204().method_8389();
			if (drop != class_1802.field_8162)
				world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(drop)));
		}
		player.method_6047().method_7956(1, player, p -> {});
		PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, blockEntity);
		return true;
	}
}
