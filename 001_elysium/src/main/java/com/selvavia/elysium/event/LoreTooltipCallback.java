package com.selvavia.elysium.event;

import net.minecraft.class_1799;

import org.jetbrains.annotations.Nullable;

/**
 * Lore written on a single stack, kept in its NBT next to the item-wide lore of the lore config.
 */
public class LoreTooltipCallback {
	public static final String LORE_KEY = "Elysium$Lore";

	/**
	 * Sets the stack's lore to text, or removes it when text is null.
	 */
	public static void setLoreNbt(class_1799 stack, @Nullable String text) {
		if (text == null) {
			if (stack.method_7969() != null) stack.method_7969().method_10551(LORE_KEY);
		} else {
			stack.method_7948().method_10582(LORE_KEY, text);
		}
	}
}
