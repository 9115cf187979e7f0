// Stand-in for Spell Power's SpellPowerEnchanting: registering armor for spell power enchantments (no enchanting here).
package net.spell_power.api.enchantment;

import net.minecraft.class_1792;

public class SpellPowerEnchanting {
    public static void registerArmor(class_1792 armor) {
    }
}
