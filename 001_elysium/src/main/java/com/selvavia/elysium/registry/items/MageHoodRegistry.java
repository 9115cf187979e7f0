/*
 * Creates the hood armor items for each tier and school and returns them in a name-keyed map that
 * keeps creation order. Each hood is also handed to the spell-power enchanting API and, on a
 * client, given a GeckoLib armor renderer.
 */
package com.selvavia.elysium.registry.items;

import com.selvavia.elysium.client.ElysiumGeoArmorRenderer;
import com.selvavia.elysium.item.MageArmor;
import com.selvavia.elysium.item.utility.ElysiumItem;
import com.selvavia.elysium.util.extrautils.ExtraUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_3417;
import net.spell_engine.api.item.armor.Armor;
import net.spell_power.api.enchantment.SpellPowerEnchanting;
import net.spellbladenext.SpellbladeNext;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class MageHoodRegistry {
	public static LinkedHashMap<String, class_1792> getHatArmors() {
		LinkedHashMap<String, class_1792> armor = new LinkedHashMap<>();

		String[] mageSchools = {"frost","fire","arcane","prior"};
		// Tiers 0 and 1 make one plain hood each, while tiers 2 to 5 make one per school, giving 2
		// + 4 × 4 = 18 hoods, from t0_hood through t5_prior_hood.
		for (int i=0; i<6; i++){
			if (i < 2){
				String hoodName = String.format("t%d_hood", i);
				MageArmor head = new MageArmor(
						new Armor.CustomMaterial(hoodName, 10, 9,
								class_3417.field_14581, SpellbladeNext.WOOL_INGREDIENTS),
						class_1304.field_6169, ElysiumItem.defaultSettings());
				armor.put(hoodName, head);
				SpellPowerEnchanting.registerArmor(head);
				// hoodRender is marked client-only, so this check keeps a server from reaching it.
				if(ExtraUtils.isClient()) hoodRender(new ArrayList<>(List.of(head)));
			} else {
				for (String s : mageSchools){
					String hoodName = String.format("t%d_%s_hood", i, s);
					MageArmor head = new MageArmor(
							new Armor.CustomMaterial(hoodName, 10, 9,
									class_3417.field_14581, SpellbladeNext.WOOL_INGREDIENTS),
							class_1304.field_6169, ElysiumItem.defaultSettings());
					armor.put(hoodName, head);
					SpellPowerEnchanting.registerArmor(head);
					if(ExtraUtils.isClient()) hoodRender(new ArrayList<>(List.of(head)));
				}
			}
		}
		return armor;
	}

	@Environment(EnvType.CLIENT)
	public static void hoodRender(ArrayList<MageArmor> sets){
		// Only the first list element is bound to the renderer, and the renderer's head bone is
		// named armorHead.
		GeoArmorRenderer.registerArmorRenderer(new ElysiumGeoArmorRenderer().addHeadBone("armorHead"), sets.get(0));
	}
}
