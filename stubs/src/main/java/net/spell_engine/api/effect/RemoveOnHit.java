// Stand-in for Spell Engine's RemoveOnHit: remembers which status effects end when their bearer is hit.
package net.spell_engine.api.effect;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1291;

public class RemoveOnHit {
    private static final Map<class_1291, Boolean> CONFIGURED = new HashMap<>();

    public static void configure(class_1291 effect, boolean removeOnHit) {
        CONFIGURED.put(effect, removeOnHit);
    }

    public static boolean shouldRemoveOnHit(class_1291 effect) {
        return CONFIGURED.getOrDefault(effect, false);
    }
}
