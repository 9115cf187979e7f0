// Stand-in for Spell Power's SpellPowerEnchanting: the armor items registered for spell power enchantments.
package net.spell_power.api.enchantment;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import net.minecraft.class_1792;

public class SpellPowerEnchanting {
    private static final Set<class_1792> ARMORS = Collections.newSetFromMap(new WeakHashMap<>());

    public static void registerArmor(class_1792 armor) {
        ARMORS.add(armor);
    }

    public static boolean isRegisteredArmor(class_1792 item) {
        return ARMORS.contains(item);
    }
}
