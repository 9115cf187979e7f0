/*
 * A status effect that, when method_5552 sees a duration of 1, moves a server-side player to the
 * position stored in the player's method_43122 record. teleportTargetToDeathLoc resolves the world
 * from that record. If it is the entity's current world, the player is teleported and
 * class_3417.field_14890 plays. If the world differs or any step throws, only
 * class_3417.field_19199 plays at the entity.
 */
package com.selvavia.elysium.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4081;
import net.minecraft.class_4208;

public class DeathLocStatusEffect extends class_1291 {

    public DeathLocStatusEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    public void method_5572(class_1309 entity, int amplifier) {
        if (!entity.method_37908().field_9236 && entity.method_31747()) {
            class_3222 player = (class_3222) entity;
            this.teleportTargetToDeathLoc(entity, player);
        }
    }

    private void teleportTargetToDeathLoc(class_1309 entity, class_3222 player) {


        try {
            // method_43122().get() throws when the Optional is empty; the catch below turns that
            // into the failure sound.
            class_3218 destination = player.method_14220().method_8503().method_3847(player.method_43122().get().method_19442());

            class_2338 spawn = player.method_43122().get().method_19446();
            // method_5848 and the zeroed field_6017 also run when the worlds differ and no move
            // follows.
            entity.method_5848();
            player.field_6017 = 0.0F;


            if (destination != entity.method_37908()) {

                // death location is in another dimension: only play the failure sound
                class_243 pos = entity.method_19538();

                entity.method_37908().method_43128(null, pos.method_10216(), pos.method_10214(), pos.method_10215(), class_3417.field_19199, class_3419.field_15248, 1.0F, 1.0F);


            } else {
                // Coordinates are offset by +0.5, +0.6 and +0.5, so stored block (4, 70, -8) gives
                // (4.5, 70.6, -7.5).
                entity.method_20620(spawn.method_10263() + 0.5F, spawn.method_10264() + 0.6F, spawn.method_10260() + 0.5F);
                entity.method_37908().method_43128(null, spawn.method_10263() + 0.5F, spawn.method_10264() + 0.6F, spawn.method_10260() + 0.5F, class_3417.field_14890, class_3419.field_15248, 1.0F, 1.0F);
            }

        }catch(Exception e){

            // The same failure sound as the other-world branch, played at the entity's unchanged
            // position.
            class_243 pos = entity.method_19538();

            entity.method_37908().method_43128(null, pos.method_10216(), pos.method_10214(), pos.method_10215(), class_3417.field_19199, class_3419.field_15248, 1.0F, 1.0F);
        }
    }

    public boolean method_5552(int duration, int amplifier) {
        return duration == 1;
    }
}
