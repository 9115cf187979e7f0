/*
 * Builds and registers one entity type per pet name, and gives each type its default attributes in
 * the same pass.
 */
package com.selvavia.elysium.registry;

import com.selvavia.elysium.entity.PatreonEntity;
import com.selvavia.elysium.item.patreon.PetChooserItem;
import com.selvavia.elysium.util.Const;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_4048;
import net.minecraft.class_5134;

public class EntityRegistry {
	/**
	 * One pet type per name in PetChooserItem.pets, as elysium:<pet>, which is where the chooser looks it up.
	 * A mob's navigation reads its follow range, so the pets carry one; each pet has one small fixed size.
	 */
	public static void register() {
		// PetChooserItem.pets is read once, here, so a name added later gets no type. The registry
		// call returns the type, which goes straight to the attribute registry. Every pet is the
		// same PatreonEntity class.
		for (String pet : PetChooserItem.pets)
			FabricDefaultAttributeRegistry.register(class_2378.method_10230(class_2378.field_11145, Const.getId(pet),
					FabricEntityTypeBuilder.create(class_1311.field_17715, PatreonEntity::new).dimensions(class_4048.method_18385(0.5f, 0.5f)).build()), class_1309.method_26827().method_26867(class_5134.field_23717));
	}
}
