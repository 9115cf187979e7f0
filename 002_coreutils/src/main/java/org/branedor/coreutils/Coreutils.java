/*
 * Writes one line to the shared LOGGER at startup; other classes, such as IniConfigManager, also
 * log through this LOGGER.
 */
package org.branedor.coreutils;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The library's main entrypoint; the loader starts it before the mods that depend on it.
 */
public class Coreutils implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("Coreutils");

    @Override
    public void onInitialize() {
        LOGGER.info("Coreutils initialized");
    }
}
