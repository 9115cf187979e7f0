// Stand-in for Miskatonic Mysteries' Spell: a medium, an effect and an intensity; casting it applies the effect through the medium.
package com.miskatonicmysteries.common.feature.spell;

import com.miskatonicmysteries.api.registry.SpellEffect;
import com.miskatonicmysteries.api.registry.SpellMedium;
import net.minecraft.class_1309;

public class Spell {
    public final SpellMedium medium;
    public final SpellEffect effect;
    public final int intensity;

    public Spell(SpellMedium medium, SpellEffect effect, int intensity) {
        this.medium = medium;
        this.effect = effect;
        this.intensity = intensity;
    }

    public boolean cast(class_1309 caster) {
        return medium.cast(caster, effect, intensity);
    }
}
