/*
 * A status effect that, when method_5552 sees a duration of 1, removes itself from a server-side
 * player and sends a text through method_7353. With amplifier 1 it then adds a new
 * StatusEffectRegistry.GRACE instance at amplifier 0; every other amplifier just ends with the
 * final text.
 */
package com.selvavia.elysium.effect;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.registry.StatusEffectRegistry;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_4081;

public class GraceStatusEffect extends class_1291 {

    public GraceStatusEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    public void method_5572(class_1309 entity, int amplifier) {
        if (!entity.method_37908().field_9236 && entity.method_31747()) {
            if (entity instanceof class_1657 player) {


                try {
                    // Only amplifier 1 takes this branch; amplifiers 0 and 2 or more fall to the
                    // else branch.
                    if (amplifier == 1){
                        player.method_6016(this);
                        player.method_7353(class_2561.method_43470("La grazia inizia a svanire"), false);
                        // The new instance has duration 30000 and amplifier 0; if GRACE is this
                        // effect, its later expiry takes the else branch.
                        player.method_6092(new class_1293(StatusEffectRegistry.GRACE, 30000, 0, false, false, true));
                    } else {
                        player.method_6016(this);
                        player.method_7353(class_2561.method_43470("La grazia è svanita"), false);
                    }


                } catch (Exception e) {
                    // A failure in the removal, the message or the re-add is logged at info level
                    // and swallowed.
                    Elysium.LOGGER.info("Error" + e.getMessage());
                }

            }
        }
    }


    public boolean method_5552(int duration, int amplifier) {
        return duration == 1;
    }
}
