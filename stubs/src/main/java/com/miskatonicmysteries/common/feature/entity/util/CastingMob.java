// Stand-in for Miskatonic Mysteries' CastingMob: a mob that picks spells and casts them over a cast time.
package com.miskatonicmysteries.common.feature.entity.util;

import com.miskatonicmysteries.common.feature.spell.Spell;

public interface CastingMob {
    int getCastTime();

    void setCastTime(int castTime);

    boolean isCasting();

    Spell getCurrentSpell();

    void setCurrentSpell(Spell spell);

    Spell selectSpell();
}
