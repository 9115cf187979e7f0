// Stand-in for Spell Engine's ActionImpairing: configuring which actions an effect allows (the stun is Spell Engine's own work,
// which nothing here runs).
package net.spell_engine.api.effect;

import net.minecraft.class_1291;

public class ActionImpairing {
    public static void configure(class_1291 effect, EntityActionsAllowed allowed) {
    }
}
