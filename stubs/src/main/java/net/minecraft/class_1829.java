// Stand-in for the game's SwordItem (yarn name): attack damage and speed modifiers in the main hand.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

public class class_1829 extends class_1831 {
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, settings);
        // The damage modifier uses the given value alone, while the game's sword adds the
        // material's attack damage to it.
        this.attributeModifiers = ImmutableMultimap.of(
                class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", attackDamage, class_1322.class_1323.field_6328),
                class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", attackSpeed, class_1322.class_1323.field_6328));
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }
}
