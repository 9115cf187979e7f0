/*
 * Holds data.json as plain nested groups and flat fields that ConfigRegistry's Gson fills by name.
 * The defaults below are what a missing file gets written with.
 */
package com.selvavia.elysium.config.newcfg;

import com.selvavia.elysium.config.registry.Comment;

import org.jetbrains.annotations.NotNull;

@Comment(
	" features.reloadOrigins re-applies the origins of every online player after a data-pack reload\n" +
	" logging.virtualResourcePack logs every file the game asks of the virtual resource pack\n" +
	" claims.carpenterContractDays is how many days a carpenter contract lasts\n" +
	" afkPlayer is the idle time in seconds before a player is kicked (warned 60 seconds before)\n" +
	" horse/donkey/mule Speed and Health replace the attributes of every new animal of that kind\n"
)
public class DataConfig {
	public static class Features {
		public boolean reloadOrigins = false;
	}

	public static class Logging {
		public boolean virtualResourcePack = false;
	}

	public static class Claims {
		/**
		 * Days, per the header; the default is one week.
		 */
		public int carpenterContractDays = 7;
	}

	public @NotNull Features features = new Features();
	public @NotNull Logging logging = new Logging();
	public @NotNull Claims claims = new Claims();
	/**
	 * Seconds: 900 is 15 minutes, so the warning comes at 840.
	 */
	public int afkPlayer = 900;
	public double horseSpeed = 0.225;
	public float horseHealth = 22.0F;
	public double donkeySpeed = 0.175;
	public float donkeyHealth = 22.0F;
	public double muleSpeed = 0.175;
	public float muleHealth = 22.0F;
}
