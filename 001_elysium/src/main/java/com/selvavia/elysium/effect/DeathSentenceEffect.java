/*
 * A status effect that kills its holder, on the server only, on the effect's last tick.
 */
package com.selvavia.elysium.effect;

import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * A sentence carried out when the effect runs out: the holder dies.
 */
public class DeathSentenceEffect extends ElysiumEffect {
    public static final DeathSentenceEffect DEATH_SENTENCE = new DeathSentenceEffect();

    public DeathSentenceEffect() {
        super("death_sentence", class_4081.field_18272, 0x1a0000);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        // Client worlds skip the kill, so it happens once, on the server.
        if (!entity.method_37908().field_9236) {
            entity.method_5768();
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Runs only at duration 1, the final tick, so an effect removed earlier never kills.
        return duration == 1;
    }
}
