/*
 * Settings for a scrap event: an on/off switch, a generic-scrap count and an ordered map from
 * material name to its worn-item rule. A fresh instance gets nine default materials from
 * defaults(), each pointing at an elysium worn item and carrying 10 for all three numbers.
 */
package com.selvavia.elysium.config.newcfg;

import com.selvavia.elysium.config.registry.Comment;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

@Comment(
	"dropGenericScrap indicate how much items must be taken from the forge to get a generic scrap.\n" +
	"materialToScrap uses a logic of material name on the left and the result item plus other settings are on the right\n" +
	"|- result tells which item should be given as worn material\n" +
	"|- startingChance indicates the base chance of getting a scrap\n" +
	"|- incrementOnFail increments the chance of getting the worn item when the player doesn't get one\n" +
	"|- SuccessesNeededToDrop how much times the random pick must succeed in order to give the worn item\n"
)
public class ScrapsEventConfig {
	/**
	 * Because the only constructor takes the result, Gson builds entries read from the file
	 * without running these field initializers, so a number omitted from an entry reads as 0, not
	 * 10.
	 */
	public static class WornMaterial {
		public @NotNull String result;
		public int startingChance       = 10;
		public int incrementOnFail      = 10;
		public int SuccessesNeededToDrop    = 10;

		public WornMaterial(@NotNull String value) {
			this.result = value;
		}
	}

	public boolean enabled = false;

	public int dropGenericScrap = 10;

	/**
	 * LinkedHashMap keeps insertion order, so a newly written file lists the materials with tin
	 * first and emerald last.
	 */
	public @NotNull LinkedHashMap<String, ScrapsEventConfig.WornMaterial> materialToScrap = defaults();

	private static LinkedHashMap<String, ScrapsEventConfig.WornMaterial> defaults() {
		LinkedHashMap<String, ScrapsEventConfig.WornMaterial> map;
		map = new LinkedHashMap<>();
		map.put("tin", new WornMaterial("elysium:worn_tin"));
		map.put("copper", new WornMaterial("elysium:worn_copper"));
		map.put("iron", new WornMaterial("elysium:worn_iron"));
		map.put("gold", new WornMaterial("elysium:worn_gold"));
		map.put("steel", new WornMaterial("elysium:worn_steel"));
		map.put("silver", new WornMaterial("elysium:worn_silver"));
		map.put("diamond", new WornMaterial("elysium:worn_diamond"));
		map.put("netherite", new WornMaterial("elysium:worn_netherite"));
		map.put("emerald", new WornMaterial("elysium:worn_emerald"));
		return map;
	}
}
