/*
 * Keeps a weakly keyed static map from each Octagram display to its recipe id, and turns a recipe
 * path into a label word.
 */
package com.selvavia.elysium.client;

import com.miskatonicmysteries.client.compat.rei.category.OctagramRiteCategory;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class MiskatonicDisplayRecipesStorage {
	private static final Map<OctagramRiteCategory.OctagramDisplay, class_2960> RECIPE_MISK_IDS = new WeakHashMap<>();

	public static void store( OctagramRiteCategory.OctagramDisplay display, class_2960 recipeID ) {
		RECIPE_MISK_IDS.put(display, recipeID);
	}

	public static class_2960 get( OctagramRiteCategory.OctagramDisplay display ) {
		return RECIPE_MISK_IDS.get(display);
	}

	public static String langfyMiskRecipes(String path) {
		// Keeps the part after the last '_' and capitalizes its first character, so rite_of_summon
		// gives Summon; with no '_' the whole path is kept.
		path = path.substring(path.lastIndexOf('_') + 1);
		var first = String.valueOf(path.charAt(0));
		return path.replaceFirst(first, first.toUpperCase());
	}
}
