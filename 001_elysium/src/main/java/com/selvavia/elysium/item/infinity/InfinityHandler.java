/*
 * Hooks the item attribute-modifier event once at startup. Every stack's modifier query for a slot
 * passes through the hook, which edits the modifier multimap in place, and it acts only for an
 * infinity staff.
 */
package com.selvavia.elysium.item.infinity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.item.v1.ModifyItemAttributeModifiersCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.spell_power.api.MagicSchool;
import net.spell_power.api.attributes.SpellAttributes;

public class InfinityHandler {
	/**
	 * An infinity staff in the main hand casts in every school: each spell power modifier its stack
	 * carries in one school is carried in every other school too (one already there, by UUID, is not
	 * added again).
	 */
	public static void register() {
		ModifyItemAttributeModifiersCallback.EVENT.register((stack, slot, modifiers) -> {
			if (slot != class_1304.field_6173 || !(stack.method_7909() instanceof InfinityStaff)) return;
			// Collected into a separate list first. The get views are live, so putting into the
			// multimap while still reading one of them would break the loop. Here the puts below
			// iterate only the copy.
			List<class_1322> power = new ArrayList<>();
			for (MagicSchool school : MagicSchool.values())
				power.addAll(modifiers.get(SpellAttributes.POWER.get(school).attribute));
			for (MagicSchool school : MagicSchool.values()) {
				class_1320 attribute = SpellAttributes.POWER.get(school).attribute;
				for (class_1322 modifier : power)
					if (!modifiers.containsEntry(attribute, modifier)) modifiers.put(attribute, modifier);
			}
		});
	}
}
