/*
 * Lists the supporter tiers; declaration order is the ranking, so reordering changes every
 * comparison.
 */
package com.selvavia.elysium.util;

/**
 * Supporter tiers in rising order: callers compare ordinals.
 */
public enum PatreonEnum {
	UTENTE, VIANDANTE, CITTADINO, NOBILE, FONDATORE
}
