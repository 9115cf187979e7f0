// Stand-in for Spell Engine's ActionImpairing: remembers which actions each configured status effect still allows.
package net.spell_engine.api.effect;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1291;

public class ActionImpairing {
    private static final Map<class_1291, EntityActionsAllowed> CONFIGURED = new HashMap<>();

    public static void configure(class_1291 effect, EntityActionsAllowed allowed) {
        CONFIGURED.put(effect, allowed);
    }

    public static EntityActionsAllowed actionsAllowed(class_1291 effect) {
        return CONFIGURED.get(effect);
    }
}
