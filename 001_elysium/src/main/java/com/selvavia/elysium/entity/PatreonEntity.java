/*
 * A tameable pet that follows its owner and removes itself when it has none.
 */
package com.selvavia.elysium.entity;

import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

/**
 * A patron's pet (PetChooserItem spawns it tamed by its wearer). It keeps near its owner and is
 * gone as soon as the owner is not in its world; the chooser spawns a new one when needed.
 */
public class PatreonEntity extends class_1321 {
	public PatreonEntity(class_1299<? extends PatreonEntity> type, class_1937 world) {
		super(type, world);
	}

	@Override
	protected void method_5958() {
		// Without a living owner the pet is discarded at once, rather than left waiting.
		if (!(method_35057() instanceof class_1309 owner)) {
			method_31472();
			return;
		}
		// Beyond 12 blocks it jumps beside the owner, as the chooser places it; beyond 3 it walks.
		float distance = method_5739(owner);
		// At 15 blocks the pet is placed one block toward -x of its owner; at 5 blocks it paths
		// there at speed 1.2; at 3 or closer it stays put.
		if (distance > 12)
			method_20620(owner.method_23317() - 1, owner.method_23318(), owner.method_23321());
		else if (distance > 3)
			method_5942().method_6337(owner.method_23317(), owner.method_23318(), owner.method_23321(), 1.2);
	}

	/** Pets do not breed. */
	@Override
	public class_1296 method_5613(class_3218 world, class_1296 entity) {
		return null;
	}
}
