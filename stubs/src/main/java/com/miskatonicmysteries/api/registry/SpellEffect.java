// Stand-in for Miskatonic Mysteries' SpellEffect: what a spell does to its target at an intensity.
package com.miskatonicmysteries.api.registry;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

public abstract class SpellEffect {
    private final class_2960 id;

    protected SpellEffect(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() {
        return id;
    }

    public abstract boolean effect(class_1309 caster, class_1309 target, int intensity);
}
