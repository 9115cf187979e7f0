/*
 * Keeps every config created through register in one static list and reloads them on request
 * according to their ReloadPolicy. register builds an ElysiumConfig, which reads or writes its
 * file at once, then appends it; reload walks the list in registration order and logs a single
 * summary message.
 */
package com.selvavia.elysium.config.registry;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Elysium config system, where all the registered configs gets stored and their settings defined.
 */
public class ConfigRegistry {
	public static final boolean CRASH_ON_FAIL = true;
	public static final Logger LOGGER = LoggerFactory.getLogger("ElysiumConfigs");
	/**
	 * Contains a reference to all the registered configs, moreover used to reload the configs.
	 */
	public static final ArrayList<ElysiumConfig<?>> REGISTRY = new ArrayList<>();
	/**
	 * Pretty printing formats newly written files; lenient parsing lets reads accept the //
	 * comment lines that ElysiumConfig puts at the top of a file.
	 */
	public static final Gson GSON = new GsonBuilder()
		.setPrettyPrinting()
		.setLenient()
		.create();

	/**
	 * If the ElysiumConfig constructor throws while reading or creating the file, the config is
	 * never added to REGISTRY.
	 */
	public static <T> ElysiumConfig<T> register(Class<T> config, String relativeFilePath, ReloadPolicy reloadPolicy) {
		ElysiumConfig<T> cfg = new ElysiumConfig<>(relativeFilePath, config, reloadPolicy);
		REGISTRY.add(cfg);
		return cfg;
	}

	/**
	 * Reload all configs with the specified level
	 */
	public static void reload(ReloadPolicy reloadType) {
		// By policy: REQUIRES_RESTART configs are always skipped, SOFT_RELOAD configs reload on
		// either a hard or a soft request, and HARD_RELOAD configs reload only on a hard request
		// and log nothing on a soft one.
		var message = new StringBuilder("Elysium Configs Reload:\n");
		for (ElysiumConfig<?> config : REGISTRY) {
			if (ReloadPolicy.requiresRestart(config.reloadPolicy)) {
				message.append("Skipped '").append(config.fileName).append("' as it requires restart\n");
			} else if (ReloadPolicy.canBeHardReloaded(config.reloadPolicy) && reloadType.equals(ReloadPolicy.HARD_RELOAD)) {
				config.readOrCreate(); // hard reload
				message.append("Reloaded '").append(config.fileName).append("' as part of the hard reload\n");
			} else if (ReloadPolicy.canBeSoftReloaded(config.reloadPolicy) && reloadType.equals(ReloadPolicy.SOFT_RELOAD)) {
				config.readOrCreate(); // soft reload
				message.append("Reloaded '").append(config.fileName).append("' as part of the soft reload\n");
			} else if (config.reloadPolicy.equals(ReloadPolicy.SOFT_RELOAD) && reloadType.equals(ReloadPolicy.HARD_RELOAD)) {
				message.append("Skipped '").append(config.fileName).append("' as it requires soft reload\n");
			}
		}
		LOGGER.info(message.toString());
	}

	public static RuntimeException getException(String caller, Exception error) {
		return getException(caller, error, null);
	}

	/**
	 * Only builds the exception, and callers throw it; additionalInfo, when given, sits between
	 * the caller line and the error text.
	 */
	public static RuntimeException getException(String caller, Exception error, String additionalInfo) {
		return new RuntimeException(
				"[ConfigRegistry] Causing crash as CRASH_ON_FAIL is set to true.\nError caused by: " + caller + '\n'
				+ (additionalInfo == null ? "" : additionalInfo)
				+ "Error message: " + error
		);
	}
}
