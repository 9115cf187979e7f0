/*
 * Holds the lore lines per item id; the tooltip callback reads them, and the game edits them and
 * saves them back.
 */
package com.selvavia.elysium.config.newcfg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Lore lines by item id. The game writes this file back (Config.saveLore), so it carries no
 * // header.
 */
public class LoreConfig {
	public @NotNull Map<String, ArrayList<String>> items = new LinkedHashMap<>();
}
