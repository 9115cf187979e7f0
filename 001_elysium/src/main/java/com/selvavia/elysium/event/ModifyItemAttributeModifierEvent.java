/*
 * Gives each armor gem modifier a UUID for its slot. register walks the modifier map, and
 * armorGemUuid picks the slot's UUID from the gem whose name the modifier's name starts with.
 */
package com.selvavia.elysium.event;

import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.Gem;
import com.selvavia.elysium.util.ModifierType;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1738;
import net.minecraft.class_1799;

import org.jetbrains.annotations.Nullable;

/**
 * Armor gem modifiers all carry their gem's one UUID (ItemStackMixin names them
 * "elysium_<gem name>_<tier>"), so the same gem on two armor pieces would count once. This gives
 * each such modifier on an armor piece the gem's UUID for that piece's slot, so the pieces add up.
 */
public class ModifyItemAttributeModifierEvent {
	public static void register(class_1799 stack, class_1304 slot, Multimap<class_1320, class_1322> modifiers) {
		// Only an armor item in its own slot is touched; armor held in another slot keeps its map
		// as it is.
		if (!(stack.method_7909() instanceof class_1738 armor) || armor.method_7685() != slot) return;
		Multimap<class_1320, class_1322> rekeyed = ArrayListMultimap.create();
		// Matched entries are removed through the iterator and the new ones added only after the
		// loop, since adding to the multimap while iterating would break the iteration.
		Iterator<Map.Entry<class_1320, class_1322>> entries = modifiers.entries().iterator();
		while (entries.hasNext()) {
			Map.Entry<class_1320, class_1322> entry = entries.next();
			class_1322 modifier = entry.getValue();
			UUID slotUuid = armorGemUuid(modifier.method_6185(), slot);
			if (slotUuid == null) continue;
			entries.remove();
			// The rebuilt modifier keeps the old modifier's other three values and changes only
			// the UUID.
			rekeyed.put(entry.getKey(), new class_1322(slotUuid, modifier.method_6185(), modifier.method_6186(), modifier.method_6182()));
		}
		modifiers.putAll(rekeyed);
	}

	private static @Nullable UUID armorGemUuid(String modifierName, class_1304 slot) {
		for (Gem gem : Const.ATTRIBUTES_GEMS.values()) {
			// A gem named "armor" matches "elysium_armor_3" and, on the chest slot, gives
			// gem.chest; non-armor gems and other names fall through to null.
			if (gem.type == ModifierType.ARMOR && modifierName.startsWith("elysium_" + gem.name + "_")) {
				return switch (slot) {
					case field_6169 -> gem.head;
					case field_6174 -> gem.chest;
					case field_6172 -> gem.legs;
					case field_6166 -> gem.feet;
					// Other slots give null, which leaves the modifier as it was.
					default -> null;
				};
			}
		}
		return null;
	}
}
