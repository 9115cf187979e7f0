/*
 * Shows and stores item lore: getTooltip adds lines on the client from the lore config and the
 * stack's NBT, and setLoreNbt writes or clears the single NBT line under LORE_KEY.
 */
package com.selvavia.elysium.event;

import com.selvavia.elysium.config.Config;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.branedor.coreutils.registry.ItemAPI;
import org.jetbrains.annotations.Nullable;

/**
 * The item tooltip callback (registered by the client start): adds the lore lines the lore config
 * holds for the item's id, then the lore written on this stack, kept in its NBT.
 */
public class LoreTooltipCallback {
	public static final String LORE_KEY = "Elysium$Lore";

	@Environment(EnvType.CLIENT)
	public static void getTooltip(class_1799 stack, class_1836 context, List<class_2561> lines) {
		// Looks up by the item id string; an id with no entry adds nothing from the config.
		List<String> lore = Config.getLoreData().items.get(ItemAPI.getID(stack).toString());
		if (lore != null) lore.forEach(line -> lines.add(class_2561.method_43470(line)));
		// The stack's lore is one string, added as a single line after the config lines.
		if (stack.method_7969() != null && stack.method_7969().method_10545(LORE_KEY))
			lines.add(class_2561.method_43470(stack.method_7969().method_10558(LORE_KEY)));
	}

	/**
	 * Sets the stack's lore to text, or removes it when text is null. An empty stack gets nothing.
	 */
	public static void setLoreNbt(class_1799 stack, @Nullable String text) {
		if (stack.method_7960()) return;
		if (text == null) {
			// Removing never creates a tag; setting creates one when the stack has none.
			if (stack.method_7969() != null) stack.method_7969().method_10551(LORE_KEY);
		} else {
			stack.method_7948().method_10582(LORE_KEY, text);
		}
	}
}
