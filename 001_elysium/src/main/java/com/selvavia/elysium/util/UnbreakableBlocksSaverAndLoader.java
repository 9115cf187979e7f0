/*
 * Keeps a static map from dimension key to the set of protected positions, loaded from and saved
 * in a persistent state of the overworld. get loads or creates that state, which empties the map
 * first, and remembers it so update can mark it dirty. update toggles one position and returns the
 * feedback text for the player.
 */
package com.selvavia.elysium.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * The positions no player may break, per dimension, saved with the overworld as
 * {dimension id: [x, y, z, ...]}.
 */
public class UnbreakableBlocksSaverAndLoader extends class_18 {
	public static final String UNBREAKABLE_ID = "unbreakableBlocks";
	/**
	 * Public and static, so other code reads it directly. A set exists only for dimensions that
	 * had a position added or were loaded.
	 */
	public static final Map<class_5321<class_1937>, Set<class_2338>> unbreakableBlocks = new HashMap<>();
	private static @Nullable UnbreakableBlocksSaverAndLoader loaded = null;

	public static UnbreakableBlocksSaverAndLoader get(MinecraftServer server) {
		loaded = server.method_3847(class_1937.field_25179).method_17983()
				.method_17924(UnbreakableBlocksSaverAndLoader::fromNbt, UnbreakableBlocksSaverAndLoader::create, UNBREAKABLE_ID);
		return loaded;
	}

	private static UnbreakableBlocksSaverAndLoader create() {
		unbreakableBlocks.clear();
		return new UnbreakableBlocksSaverAndLoader();
	}

	private static UnbreakableBlocksSaverAndLoader fromNbt(class_2487 compound) {
		UnbreakableBlocksSaverAndLoader state = create();
		for (String dimension : compound.method_10541()) {
			// Each compound key is a dimension id string, turned back into a world registry key.
			// An id the identifier constructor rejects makes loading throw.
			class_5321<class_1937> key = class_5321.method_29179(class_2378.field_25298, new class_2960(dimension));
			unbreakableBlocks.put(key, Claims.fromArray(compound.method_10561(dimension), new HashSet<>()));
		}
		return state;
	}

	@Override
	public class_2487 method_75(class_2487 compound) {
		// Writes every dimension, including one whose set has become empty, which is stored as an
		// empty array.
		unbreakableBlocks.forEach((dimension, positions) -> compound.method_10539(dimension.method_29177().toString(), Claims.toArray(positions)));
		return compound;
	}

	/**
	 * Makes the position unbreakable, or breakable again if it already was unbreakable.
	 *
	 * @return the message for the player who did it
	 */
	public static class_2561 update(class_5321<class_1937> dimension, class_2338 pos) {
		Set<class_2338> positions = unbreakableBlocks.computeIfAbsent(dimension, d -> new HashSet<>());
		// add returns false when the position was already present, and that is what selects
		// removal. The first call on a position protects it, and the second call frees it.
		boolean added = positions.add(pos);
		if (!added) positions.remove(pos);
		// The state is marked dirty only once get has run; before that, the change lives in memory
		// only.
		if (loaded != null) loaded.method_80();
		return added
				? class_2561.method_43470("Block at " + pos.method_23854() + " is now unbreakable").method_27692(class_124.field_1060)
				: class_2561.method_43470("Block at " + pos.method_23854() + " can be broken again").method_27692(class_124.field_1061);
	}
}
