// Stand-in for Epic Knights' MedievalWeaponItem: a sword with a weapon type, default modifiers, silver damage and blocking priority.
package com.magistuarmory.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1829;
import net.minecraft.class_1832;

public class MedievalWeaponItem extends class_1829 {
    public final WeaponType type;
    /**
     * Nothing here sets these, so they stay an empty map, false and zero, unlike the mod, where
     * they carry the weapon's stats.
     */
    private Multimap<class_1320, class_1322> defaultModifiers = ImmutableMultimap.of();
    private boolean isSilver;
    private float silverAttackDamage;
    private boolean blockingPriority;

    public MedievalWeaponItem(class_1832 tier, int attackDamage, float attackSpeed, class_1792.class_1793 settings, WeaponType type) {
        super(tier, attackDamage, attackSpeed, settings);
        this.type = type;
    }
}
