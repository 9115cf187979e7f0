/*
 * Creates the component key once, at class load, and gives Cardinal Components a factory for it
 * through the level initializer entrypoint.
 */
package com.selvavia.elysium.registry;

import com.selvavia.elysium.component.ElysiumLevelComponentImpl;
import com.selvavia.elysium.component.interfaces.ElysiumLevelComponent;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.level.LevelComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.level.LevelComponentInitializer;

import net.minecraft.class_2960;

/**
 * Elysium's Cardinal Components, declared in fabric.mod.json (cardinal-components entrypoint and custom
 * metadata). ELYSIUM_LEVEL lives on the level's save properties (server.method_27728()), one per save.
 */
public class CompRegistry implements LevelComponentInitializer {
	/**
	 * Other code reads the component through this key. Its id must match the one the mod declares.
	 */
	public static final ComponentKey<ElysiumLevelComponent> ELYSIUM_LEVEL =
			ComponentRegistry.getOrCreate(new class_2960("elysium", "level"), ElysiumLevelComponent.class);

	@Override
	public void registerLevelComponentFactories(LevelComponentFactoryRegistry registry) {
		// Each level's properties get a new, empty impl; the properties argument is unused.
		registry.register(ELYSIUM_LEVEL, properties -> new ElysiumLevelComponentImpl());
	}
}
