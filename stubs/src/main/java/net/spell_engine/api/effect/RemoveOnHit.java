// Stand-in for Spell Engine's RemoveOnHit: marking an effect that ends when its bearer is hit (Spell Engine's own work, which
// nothing here runs).
package net.spell_engine.api.effect;

import net.minecraft.class_1291;

public class RemoveOnHit {
    public static void configure(class_1291 effect, boolean removeOnHit) {
    }
}
