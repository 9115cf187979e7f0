// Stand-in for Spell Engine's Synchronized: remembers which status effects are synced to the clients.
package net.spell_engine.api.effect;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1291;

public class Synchronized {
    private static final Map<class_1291, Boolean> CONFIGURED = new HashMap<>();

    public static void configure(class_1291 effect, boolean synced) {
        CONFIGURED.put(effect, synced);
    }

    public static boolean isSynchronized(class_1291 effect) {
        return CONFIGURED.getOrDefault(effect, false);
    }
}
