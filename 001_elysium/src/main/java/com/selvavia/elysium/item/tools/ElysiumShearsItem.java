package com.selvavia.elysium.item.tools;

import com.selvavia.elysium.util.Const;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.LinkedHashSet;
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
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Shears that cut a whole patch: breaking a block with them also breaks the blocks of the same kind
 * connected to it (sides, edges and corners), up to MAX_BLOCKS in all, while the shears last.
 */
public class ElysiumShearsItem extends class_1820 {
	/** Most blocks one break takes, the first one included. */
	public static final int MAX_BLOCKS = 64;
	/** Set while the extra blocks are broken, so their own break events start no new vein. */
	private static boolean veinMining = false;

	public ElysiumShearsItem(class_1792.class_1793 settings) {
		super(settings);
	}

	public static void registerShearVeinMine() {
		PlayerBlockBreakEvents.AFTER.register(Const.getId("shear_vein_mine"), (world, player, pos, state, blockEntity) -> {
			if (veinMining || world.method_8608() || !(player.method_6047().method_7909() instanceof ElysiumShearsItem)) return;
			veinMining = true;
			try {
				for (class_2338 next : connected(world, pos, state.method_26204())) {
					if (player.method_6047().method_7960()) break;
					breakBlock(world, player, next);
				}
			} finally {
				veinMining = false;
			}
		});
	}

	/** The same-block positions reached from start, nearest first, at most MAX_BLOCKS - 1. */
	private static Set<class_2338> connected(class_1937 world, class_2338 start, class_2248 block) {
		Set<class_2338> found = new LinkedHashSet<>();
		Set<class_2338> seen = new HashSet<>(Set.of(start));
		ArrayDeque<class_2338> queue = new ArrayDeque<>(Set.of(start));
		while (!queue.isEmpty() && found.size() < MAX_BLOCKS - 1) {
			class_2338 pos = queue.poll();
			for (int dx = -1; dx <= 1; dx++)
				for (int dy = -1; dy <= 1; dy++)
					for (int dz = -1; dz <= 1; dz++) {
						class_2338 next = pos.method_10069(dx, dy, dz);
						if (found.size() < MAX_BLOCKS - 1 && seen.add(next) && world.method_8320(next).method_26204() == block) {
							found.add(next);
							queue.add(next);
						}
					}
		}
		return found;
	}

	/**
	 * Breaks one extra block the way a player break goes: the break listeners may refuse it
	 * (unbreakable positions, locked containers, ...), and outside creative the block drops as
	 * itself, as sheared blocks do, and the shears take 1 damage.
	 */
	private static void breakBlock(class_1937 world, class_1657 player, class_2338 pos) {
		class_2680 state = world.method_8320(pos);
		class_2586 blockEntity = world.method_8321(pos);
		if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, blockEntity)) return;
		world.method_8501(pos, class_2246.field_10124.method_9564());
		if (!player.method_7337()) {
			class_1792 drop = state.method_26204().method_8389();
			if (drop != class_1802.field_8162)
				world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(drop)));
		}
		player.method_6047().method_7956(1, player, p -> {});
		PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, blockEntity);
	}
}
