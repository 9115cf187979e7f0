/*
 * Reads gem data from item stacks. rankGem names a gem from its ids, and the list helpers walk the
 * gemCraft compounds of a gemmed item. getGemList is the entry point: getAttribute and hasGems
 * take its result, and GemCraftAttribute sorts each entry into free, crafting or set.
 */
package com.selvavia.elysium.item.gem;

import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.ModifierType;

import dev.latvian.mods.kubejs.util.Tags;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_1799;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3545;
import net.minecraft.class_6862;

import org.branedor.coreutils.registry.ItemAPI;
import org.jetbrains.annotations.Nullable;

/**
 * Helpers for the gems set into items. An item's gems are the compounds of its "gemCraft" list:
 * "attribute" (a key of Const.ATTRIBUTES_GEMS, "empty" for a free slot or "crafting" for a gem
 * being set), "gemTier" (from 1) and, while crafting, "type".
 */
public class GemCraft {
	/**
	 * A gem's type and tier: its item id, or else one of its tags, names a gem of Const.GEMS and
	 * ends in the tier digit (1 to 9), e.g. ruby_t3 is MELEE tier 3. Anything else is NONE, -1.
	 */
	public static class_3545<ModifierType, Integer> rankGem(class_1799 stack) {
		// An empty stack has no id worth checking, so it ranks as NONE at once.
		if (stack.method_7960()) return new class_3545<>(ModifierType.NONE, -1);
		// The item id comes first and the tags after it, so an id that qualifies wins over any
		// tag.
		Stream<class_2960> ids = Stream.concat(Stream.of(ItemAPI.getID(stack)), Tags.byItemStack(stack).map(class_6862::comp_327));
		for (class_2960 id : (Iterable<class_2960>) ids::iterator) {
			String path = id.method_12832();
			// Character.digit gives -1 for a non-digit and 0 for '0'. The check below skips both,
			// so only a final 1 to 9 counts as a tier.
			int tier = Character.digit(path.charAt(path.length() - 1), 10);
			if (tier < 1) continue;
			// The first gem name found inside the path decides the type. A path that ends in a
			// digit but names no gem moves on to the next id.
			for (Map.Entry<String, ModifierType> gem : Const.GEMS.entrySet())
				if (path.contains(gem.getKey())) return new class_3545<>(gem.getValue(), tier);
		}
		return new class_3545<>(ModifierType.NONE, -1);
	}

	/** The stack's "gemCraft" list, or null when it has none. */
	public static @Nullable class_2499 getGemList(class_1799 stack) {
		if (stack.method_7969() == null || !stack.method_7969().method_10545("gemCraft")) return null;
		// List type 10 asks for compound entries, the form every gem entry takes.
		return stack.method_7969().method_10554("gemCraft", 10);
	}

	public static GemCraftAttribute getAttribute(class_2499 gemList, int index) {
		return new GemCraftAttribute(gemList.method_10602(index).method_10558("attribute"));
	}

	/** True when a gem is set: some entry is neither a free slot nor one being crafted. */
	public static boolean hasGems(class_1799 stack) {
		class_2499 gemList = getGemList(stack);
		if (gemList == null) return false;
		for (int i = 0; i < gemList.size(); i++) {
			GemCraftAttribute attribute = getAttribute(gemList, i);
			if (!attribute.isEmpty() && !attribute.isCrafting()) return true;
		}
		return false;
	}

	/** One entry's "attribute"; a missing one reads as "" and counts as empty. */
	public record GemCraftAttribute(String value) {
		public boolean isEmpty() {
			return value.isEmpty() || value.equalsIgnoreCase("empty");
		}

		public boolean isCrafting() {
			return value.equalsIgnoreCase("crafting");
		}
	}
}
