/*
 * Builds twenty staff items, five tiers for each of four schools, and adds one staff taken from
 * ItemRegistry. All of them get the same attack speed and attack damage modifiers, and each is
 * registered under an id from Const.getId. The staffs are gathered in a LinkedHashMap first, so
 * the modifier setup and the registration can run in one loop in insertion order.
 */
package com.selvavia.elysium.registry.items;

import com.selvavia.elysium.accessor.ItemAccessor;
import com.selvavia.elysium.item.utility.ElysiumItem;
import com.selvavia.elysium.registry.ItemRegistry;
import com.selvavia.elysium.util.Const;
import com.google.common.collect.ImmutableMultimap;
import com.magistuarmory.item.ModItemTier;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1802;
import net.minecraft.class_1834;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_5134;
import net.spell_engine.api.item.weapon.StaffItem;
import net.spell_engine.api.item.weapon.Weapon;

public class StaffsRegistry {
	public static void register(){
		LinkedHashMap<String, StaffItem> staffs = new LinkedHashMap<>();

		// Tier 1 of each school uses ModItemTier.COPPER directly. Tiers 2 to 5 each wrap a
		// different class_1834 field through Weapon.CustomMaterial.matching, paired with a
		// one-item repair ingredient.
		staffs.put("staff_arcane_t1", new StaffItem(ModItemTier.COPPER, ElysiumItem.defaultSettings()));
		// The ingredient is passed as a lambda, so it is built when the material asks for it, not
		// while this map is being filled.
		staffs.put("staff_arcane_t2", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_8923, () -> class_1856.method_8091(new class_1935[]{class_1802.field_8620})), ElysiumItem.defaultSettings()));
		staffs.put("staff_arcane_t3", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_8929, () -> class_1856.method_8091(new class_1935[]{class_1802.field_8695})), ElysiumItem.defaultSettings()));
		staffs.put("staff_arcane_t4", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_8930, () -> class_1856.method_8091(new class_1935[]{class_1802.field_8477})), ElysiumItem.defaultSettings()));
		staffs.put("staff_arcane_t5", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_22033, () -> class_1856.method_8091(new class_1935[]{class_1802.field_22020})), ElysiumItem.defaultSettings()));
		staffs.put("staff_fire_t1", new StaffItem(ModItemTier.COPPER, ElysiumItem.defaultSettings()));
		staffs.put("staff_fire_t2", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_8923, () -> class_1856.method_8091(new class_1935[]{class_1802.field_8620})), ElysiumItem.defaultSettings()));
		staffs.put("staff_fire_t3", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_8929, () -> class_1856.method_8091(new class_1935[]{class_1802.field_8695})), ElysiumItem.defaultSettings()));
		staffs.put("staff_fire_t4", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_8930, () -> class_1856.method_8091(new class_1935[]{class_1802.field_8477})), ElysiumItem.defaultSettings()));
		staffs.put("staff_fire_t5", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_22033, () -> class_1856.method_8091(new class_1935[]{class_1802.field_22020})), ElysiumItem.defaultSettings()));
		staffs.put("staff_frost_t1", new StaffItem(ModItemTier.COPPER, ElysiumItem.defaultSettings()));
		staffs.put("staff_frost_t2", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_8923, () -> class_1856.method_8091(new class_1935[]{class_1802.field_8620})), ElysiumItem.defaultSettings()));
		staffs.put("staff_frost_t3", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_8929, () -> class_1856.method_8091(new class_1935[]{class_1802.field_8695})), ElysiumItem.defaultSettings()));
		staffs.put("staff_frost_t4", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_8930, () -> class_1856.method_8091(new class_1935[]{class_1802.field_8477})), ElysiumItem.defaultSettings()));
		staffs.put("staff_frost_t5", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_22033, () -> class_1856.method_8091(new class_1935[]{class_1802.field_22020})), ElysiumItem.defaultSettings()));
		staffs.put("staff_holy_t1", new StaffItem(ModItemTier.COPPER, ElysiumItem.defaultSettings()));
		staffs.put("staff_holy_t2", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_8923, () -> class_1856.method_8091(new class_1935[]{class_1802.field_8620})), ElysiumItem.defaultSettings()));
		staffs.put("staff_holy_t3", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_8929, () -> class_1856.method_8091(new class_1935[]{class_1802.field_8695})), ElysiumItem.defaultSettings()));
		staffs.put("staff_holy_t4", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_8930, () -> class_1856.method_8091(new class_1935[]{class_1802.field_8477})), ElysiumItem.defaultSettings()));
		staffs.put("staff_holy_t5", new StaffItem(Weapon.CustomMaterial.matching(class_1834.field_22033, () -> class_1856.method_8091(new class_1935[]{class_1802.field_22020})), ElysiumItem.defaultSettings()));
		// The INFINITY_STAFF instance held by ItemRegistry goes through the same loop, so it gets
		// these modifiers and is registered here under infinity_staff.
		staffs.put("infinity_staff", ItemRegistry.INFINITY_STAFF);

		// Both modifiers go into one builder before the loop, so every staff, of any tier, ends up
		// with the same -3.0 and 4 values.
		ImmutableMultimap.Builder<class_1320, class_1322> attributes = ImmutableMultimap.builder();
		// The speed modifier uses the id from ATTACK_SPEED_MODIFIER_ID and the damage modifier
		// uses the id from ATTACK_DAMAGE_MODIFIER_ID, and both use the same class_1322.class_1323
		// operation.
		attributes.put(
				class_5134.field_23723,
				new class_1322(
						ItemAccessor.ATTACK_SPEED_MODIFIER_ID(),
						"Weapon modifier",
						-3.0f,
						class_1322.class_1323.field_6328
				)
		);
		attributes.put(
				class_5134.field_23721,
				new class_1322(
						ItemAccessor.ATTACK_DAMAGE_MODIFIER_ID(),
						"Weapon modifier",
						4f,
						class_1322.class_1323.field_6328
				)
		);

		// LinkedHashMap keeps put order, so items are registered in the order listed. A repeated
		// key would replace the earlier staff but keep its first position.
		for (Map.Entry<String, StaffItem> staff : staffs.entrySet()){
			// build() is called again for every staff, and each call yields an immutable multimap
			// with the same two entries. Later puts to the builder would not reach maps that were
			// already built.
			staff.getValue().setAttributes(attributes.build());
			class_2378.method_10230(class_2378.field_11142, Const.getId(staff.getKey()), staff.getValue());
		}
	}
}
