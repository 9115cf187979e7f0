/*
 * A staff whose weapon material is matched to a vanilla tool material. Its repair ingredient is
 * given as a supplier, so the ingredient is built only when asked for. The all-school power comes
 * from the main-hand modifier hook, not from this class.
 */
package com.selvavia.elysium.item.infinity;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1834;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.spell_engine.api.item.weapon.StaffItem;
import net.spell_engine.api.item.weapon.Weapon;

/**
 * The staff of every school, as strong as the tier 5 staves (netherite, repaired with netherite
 * ingots). InfinityHandler makes its spell power count in all schools.
 */
public class InfinityStaff extends StaffItem {
	public InfinityStaff(class_1792.class_1793 settings) {
		super(Weapon.CustomMaterial.matching(class_1834.field_22033, () -> class_1856.method_8091(new class_1935[]{class_1802.field_22020})), settings);
	}
}
