package com.selvavia.elysium.registry;

import com.selvavia.elysium.component.ElysiumLevelComponentImpl;
import com.selvavia.elysium.component.interfaces.ElysiumLevelComponent;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import net.minecraft.class_2960;

/**
 * Elysium's Cardinal Components. ELYSIUM_LEVEL lives on the level's save properties
 * (server.method_27728()), one per save.
 */
public class CompRegistry {
	public static final ComponentKey<ElysiumLevelComponent> ELYSIUM_LEVEL =
			new ComponentKey<>(new class_2960("elysium", "level"), properties -> new ElysiumLevelComponentImpl());
}
