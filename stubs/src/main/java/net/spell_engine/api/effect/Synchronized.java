// Stand-in for Spell Engine's Synchronized: marking an effect as synced to the clients (there are no clients here).
package net.spell_engine.api.effect;

import net.minecraft.class_1291;

public class Synchronized {
    public static void configure(class_1291 effect, boolean synced) {
    }
}
