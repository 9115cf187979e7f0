// Stand-in for Miskatonic Mysteries' MMSpellEffects: heal (intensity health), resistance (the vanilla effect when registered),
// mania (10 s at intensity - 1) and damage (magic damage of intensity).
package com.miskatonicmysteries.common.registry;

import com.miskatonicmysteries.api.registry.SpellEffect;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class MMSpellEffects {
    public static final SpellEffect HEAL = new SpellEffect(new class_2960("miskatonicmysteries", "heal")) {
        @Override
        public boolean effect(class_1309 caster, class_1309 target, int intensity) {
            target.method_6025(intensity);
            return true;
        }
    };
    public static final SpellEffect RESISTANCE = new SpellEffect(new class_2960("miskatonicmysteries", "resistance")) {
        @Override
        public boolean effect(class_1309 caster, class_1309 target, int intensity) {
            class_1291 resistance = class_2378.field_11159.method_10223(new class_2960("resistance"));
            return resistance != null && target.method_6092(new class_1293(resistance, 200, intensity - 1));
        }
    };
    public static final SpellEffect MANIA = new SpellEffect(new class_2960("miskatonicmysteries", "mania")) {
        @Override
        public boolean effect(class_1309 caster, class_1309 target, int intensity) {
            return target.method_6092(new class_1293(MMStatusEffects.MANIA, 200, intensity - 1));
        }
    };
    public static final SpellEffect DAMAGE = new SpellEffect(new class_2960("miskatonicmysteries", "damage")) {
        @Override
        public boolean effect(class_1309 caster, class_1309 target, int intensity) {
            return target.method_5643(class_1282.entity("indirectMagic", caster, caster, false).method_5515(), intensity);
        }
    };
}
