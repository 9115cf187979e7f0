// Stand-in for Miskatonic Mysteries' SpellMedium: how a spell reaches its target, the caster itself or the mob's current target.
package com.miskatonicmysteries.api.registry;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class SpellMedium {
    private final class_2960 id;
    private final boolean onCaster;

    public SpellMedium(class_2960 id, boolean onCaster) {
        this.id = id;
        this.onCaster = onCaster;
    }

    public class_2960 getId() {
        return id;
    }

    public boolean cast(class_1309 caster, SpellEffect effect, int intensity) {
        // Reaches only the caster or a mob's current target, unlike the mod's projectile medium,
        // which travels to what it hits.
        class_1309 target = onCaster ? caster : caster instanceof class_1308 mob ? mob.method_5968() : null;
        return target != null && effect.effect(caster, target, intensity);
    }
}
