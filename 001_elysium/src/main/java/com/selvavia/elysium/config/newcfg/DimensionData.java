/*
 * Settings keyed by dimension identifier: two sets of identifiers and a map from a dimension to
 * what happens when a player dies there. When ElysiumConfig creates the file, it writes the
 * @Comment text above the JSON, one // comment per line.
 */
package com.selvavia.elysium.config.newcfg;

import com.selvavia.elysium.config.registry.Comment;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

@Comment(
	" If returnToSpawn is set to false and atPos is empty, the player just won't die and be left with half-hearth\n" +
	" Every value is optional and will change how it behave\n" +
	" for every dimension add an entry like this, you can omit the fields you aren't using\n" +
	"\"minecraft:overworld\" : {\n" +
	"  returnToSpawn : false,  // when this is enabled, the value of atPos and inDim are ignored and the player is teleported to the world spawn\n" +
	"  atPos : [0, 0 , 0], // the position to teleport the player to\n" +
	"  inDim : \"minecraft:the_end\", // the dimension where to teleport the player, if empty uses the current one, if the identifier is wrong, the overworld get used as fallback\n" +
	"  withGamemode : \"survival\", // set the gamemode of the player, if empty keeps the current one, values are: spectator, survival, adventure, creative\n" +
	"},\n"
)
public class DimensionData {
	/**
	 * One death rule; the no-argument constructor leaves returnToSpawn false and every other field
	 * null, and Gson keeps these values for any field an entry in the file omits.
	 */
	public static class DimensionDeathData {
		public boolean returnToSpawn = false;
		public String inDim = null;
		public int[] atPos = null;
		public String withGamemode = null;

		public DimensionDeathData() {}
		public DimensionDeathData(boolean returnToSpawn, String inDim, int[] atPos, String withGamemode) {
			this.returnToSpawn = returnToSpawn;
			this.inDim = inDim;
			this.atPos = atPos;
			this.withGamemode = withGamemode;
		}
	}
	/**
	 * Set.of builds an unmodifiable set and rejects duplicate elements when it is built, so
	 * repeating an identifier in these defaults throws when a DimensionData is created; the same
	 * holds for keys passed to Map.of below.
	 */
	public @NotNull Set<String> blacklistCombatLog = Set.of(
		"elysium:war", "elysium:arena"
	);
	/** The set of dimensions where the hunger mechanic is allowed */
	public @NotNull Set<String> allowedHungerInDims = Set.of(
		"minecraft:overworld", "elysium:mine", "elysium:heat"
	);
	/** Dimensions in which when the player dies, they spawn in the specified position */
	public @NotNull Map<String, DimensionDeathData> onPlayerDeathInDimension = Map.of(
		"elysium:village", new DimensionDeathData(
			false, "minecraft:overworld", new int[] { -618, 129, -4914 }, "survival"
		)
	);
}
