// Stand-in for Miskatonic Mysteries' MMSpellMediums: self (the caster) and the projectile and bolt mediums (the caster's target).
package com.miskatonicmysteries.common.registry;

import com.miskatonicmysteries.api.registry.SpellMedium;
import net.minecraft.class_2960;

public class MMSpellMediums {
    public static final SpellMedium SELF = new SpellMedium(new class_2960("miskatonicmysteries", "self"), true);
    public static final SpellMedium PROJECTILE = new SpellMedium(new class_2960("miskatonicmysteries", "projectile"), false);
    public static final SpellMedium BOLT = new SpellMedium(new class_2960("miskatonicmysteries", "bolt"), false);
}
