/*
 * Six material tiers, tin to emerald, each holding a gross and a precision use count as one
 * ChiselUses pair.
 */
package com.selvavia.elysium.config.newcfg;

import org.jetbrains.annotations.NotNull;

public class ChiselConfig {
	public static class ChiselUses {
		public int gross;
		public int precision;

		public ChiselUses(int gross, int precision) {
			this.gross = gross;
			this.precision = precision;
		}
	}

	/**
	 * Each tier doubles the previous gross value, and precision is gross divided by ten with the
	 * fraction dropped, e.g. 196,608 / 10 = 19,660.8, stored as 19,660.
	 */
	public @NotNull ChiselUses tinDurability = new ChiselUses(49_152, 4_915);
	public @NotNull ChiselUses copperDurability = new ChiselUses(98_304, 9_830);
	public @NotNull ChiselUses ironDurability = new ChiselUses(196_608, 19_660);
	public @NotNull ChiselUses goldDurability = new ChiselUses(393_216, 39_321);
	public @NotNull ChiselUses diamondDurability = new ChiselUses(786_432, 78_643);
	public @NotNull ChiselUses emeraldDurability = new ChiselUses(1_572_864, 157_286);
}
