/*
 * Holds one registry handle per config file, filled by onStartup, and hands out the loaded objects
 * through getters or the public GENERAL and DIM fields. Reloads go through ConfigRegistry by
 * policy, and saveLore is the only path here that writes a file back. onStartup must run before
 * any getter or field use, or the handles are still null.
 */
package com.selvavia.elysium.config;

import com.selvavia.elysium.config.newcfg.ChiselConfig;
import com.selvavia.elysium.config.newcfg.CustomIngredientConfig;
import com.selvavia.elysium.config.newcfg.DataConfig;
import com.selvavia.elysium.config.newcfg.DimensionData;
import com.selvavia.elysium.config.newcfg.EffectConfig;
import com.selvavia.elysium.config.newcfg.GemsConfig;
import com.selvavia.elysium.config.newcfg.GeneralConfig;
import com.selvavia.elysium.config.newcfg.LoreConfig;
import com.selvavia.elysium.config.newcfg.MobsConfig;
import com.selvavia.elysium.config.newcfg.ScrapsEventConfig;
import com.selvavia.elysium.config.registry.ConfigRegistry;
import com.selvavia.elysium.config.registry.ElysiumConfig;
import com.selvavia.elysium.config.registry.ReloadPolicy;

import java.io.IOException;
import java.nio.file.Files;

/**
 * The config files under config/elysium/, registered with ConfigRegistry. Getters return the
 * object last read, so a reload shows at once to whoever reads through them.
 */
public class Config {
	/**
	 * Public handles: callers such as DimensionalGamemodeFeature read DIM.config directly instead
	 * of through a getter.
	 */
	public static ElysiumConfig<GeneralConfig> GENERAL;
	public static ElysiumConfig<DimensionData> DIM;
	private static ElysiumConfig<DataConfig> data;
	private static ElysiumConfig<EffectConfig> effect;
	private static ElysiumConfig<GemsConfig> gems;
	private static ElysiumConfig<MobsConfig> mobs;
	private static ElysiumConfig<LoreConfig> lore;
	private static ElysiumConfig<CustomIngredientConfig> customIngredient;

	/**
	 * Registering reads each file, or writes it with the class defaults when absent. Effect amounts
	 * are built into the effects at class load and a durability into an item when it is made, so
	 * those files need a restart; gems (rebuilt by Const.attributesGems) and lore (edited in memory
	 * until saveLore) are re-read only by a hard reload.
	 */
	public static void onStartup() {
		GENERAL = ConfigRegistry.register(GeneralConfig.class, "general.json", ReloadPolicy.SOFT_RELOAD);
		DIM = ConfigRegistry.register(DimensionData.class, "dimensions.json", ReloadPolicy.SOFT_RELOAD);
		// The handle is not kept, so Config has no getter for this file or for chisel.json below.
		ConfigRegistry.register(ScrapsEventConfig.class, "scraps_event.json", ReloadPolicy.SOFT_RELOAD);
		ConfigRegistry.register(ChiselConfig.class, "chisel.json", ReloadPolicy.REQUIRES_RESTART);
		data = ConfigRegistry.register(DataConfig.class, "data.json", ReloadPolicy.SOFT_RELOAD);
		effect = ConfigRegistry.register(EffectConfig.class, "effects.json", ReloadPolicy.REQUIRES_RESTART);
		gems = ConfigRegistry.register(GemsConfig.class, "gems.json", ReloadPolicy.HARD_RELOAD);
		mobs = ConfigRegistry.register(MobsConfig.class, "mobs.json", ReloadPolicy.SOFT_RELOAD);
		lore = ConfigRegistry.register(LoreConfig.class, "lore.json", ReloadPolicy.HARD_RELOAD);
		customIngredient = ConfigRegistry.register(CustomIngredientConfig.class, "custom_ingredients.json", ReloadPolicy.SOFT_RELOAD);
	}

	/**
	 * Re-reads the files by their policy: hard covers SOFT_RELOAD and HARD_RELOAD files, soft only
	 * SOFT_RELOAD ones; REQUIRES_RESTART files are skipped. ConfigRegistry logs the summary.
	 */
	public static void loadFromDisk(boolean hard) {
		ConfigRegistry.reload(hard ? ReloadPolicy.HARD_RELOAD : ReloadPolicy.SOFT_RELOAD);
	}

	/**
	 * Runs after the data-pack reload's loadFromDisk(true) (Elysium), which already re-read the
	 * files; the getters read those objects live, so there is nothing left to rebuild here.
	 */
	public static void onReload() {
	}

	public static DataConfig getData() {
		// Each getter reads .config on every call, so a caller that holds on to the returned
		// object keeps the one from before a reload.
		return data.config;
	}

	public static EffectConfig getEffect() {
		return effect.config;
	}

	public static GemsConfig getGemsData() {
		return gems.config;
	}

	public static MobsConfig getMobsData() {
		return mobs.config;
	}

	public static LoreConfig getLoreData() {
		return lore.config;
	}

	public static CustomIngredientConfig getCustomIngredient() {
		return customIngredient.config;
	}

	/** Writes the lore held in memory (Util.addLore/removeAllLoreWith) to its file. */
	public static void saveLore() {
		try {
			// Uses ConfigRegistry's own GSON, so the written file reads back the same way; the
			// whole lore file is overwritten.
			Files.writeString(lore.path, ConfigRegistry.GSON.toJson(lore.config));
		} catch (IOException e) {
			// A failed write is logged, not thrown, and the in-memory lore stays as edited.
			ConfigRegistry.LOGGER.error("Failed to save the lore config", e);
		}
	}
}
