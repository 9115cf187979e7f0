// Stand-in for the game's MiningToolItem (yarn name): mines the blocks of its tag at its speed; attack damage and speed modifiers.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

public class class_1766 extends class_1831 {
    public float field_7940;
    private final class_6862<class_2248> effectiveBlocks;
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public class_1766(float attackDamage, float attackSpeed, class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(material, settings);
        this.effectiveBlocks = effectiveBlocks;
        // Fixed at 6 for every material; the game's MiningToolItem uses the material's mining
        // speed.
        this.field_7940 = 6.0f;
        // The game adds the material's attack damage to attackDamage; here only the given value
        // counts.
        this.attributeModifiers = ImmutableMultimap.of(
                class_5134.field_23721, new class_1322(field_8006, "Tool modifier", attackDamage, class_1322.class_1323.field_6328),
                class_5134.field_23723, new class_1322(field_8001, "Tool modifier", attackSpeed, class_1322.class_1323.field_6328));
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        return effectiveBlocks != null && state.method_26164(effectiveBlocks) ? field_7940 : 1.0f;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }
}
