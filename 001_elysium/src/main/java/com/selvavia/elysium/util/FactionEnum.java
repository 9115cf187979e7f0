/*
 * Enumerates the faction values a statue shows, each serialized by method_15434 as its lowercase
 * name.
 */
package com.selvavia.elysium.util;

import java.util.Locale;

import net.minecraft.class_3542;

/**
 * The faction a statue shows (origin layer elysium:faction). The code names no faction id, so
 * only NONE exists until the factions are listed here.
 */
public enum FactionEnum implements class_3542 {
	NONE;

	@Override
	public String method_15434() {
		return name().toLowerCase(Locale.ROOT);
	}
}
