/*
 * Config for custom repair ingredients: a map from a shield or bow item id to the id of the item
 * that repairs it.
 */
package com.selvavia.elysium.config.newcfg;

import com.selvavia.elysium.config.registry.Comment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Comment(
	" items maps a shield or bow id to the item id that repairs it, e.g. \"magistuarmory:tin_shield\" : \"minecraft:iron_ingot\"\n" +
	" \"null\" or no entry keeps the item's own repair ingredient\n"
)
public class CustomIngredientConfig {
	public @NotNull Map<String, String> items = new LinkedHashMap<>();
}
