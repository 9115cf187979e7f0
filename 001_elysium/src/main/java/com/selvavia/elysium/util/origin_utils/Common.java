/*
 * Reads the origin an entity has on an Origins layer as an id string, and maps a missing id to
 * "none". OriginFaction, OriginRace, OriginTask and ContainsOriginCheck build on these lookups.
 */
package com.selvavia.elysium.util.origin_utils;

import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.registry.ModComponents;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lookups shared by the origin checks.
 */
public interface Common {

	/**
	 * @return the id of the origin the entity has on that layer, or null when the entity is not a
	 *         player (only players carry origins) or the layer is unset (Origin.EMPTY)
	 */
	static @Nullable String getLayerIdOrNull(@Nullable class_1309 entity, @NotNull class_2960 layer) {
		if (!(entity instanceof class_1657)) return null;
		// The origin comes from the entity's Origins component, looked up by the layer's
		// identifier.
		Origin origin = ModComponents.ORIGIN.get(entity).getOrigin(OriginLayers.getLayer(layer));
		if (origin == null || origin == Origin.EMPTY) return null;
		return origin.getIdentifier().toString();
	}

	/**
	 * Lets the printable getters always return a string instead of null.
	 */
	static @NotNull String getOrNone(@Nullable String id) {
		return id == null ? "none" : id;
	}
}
