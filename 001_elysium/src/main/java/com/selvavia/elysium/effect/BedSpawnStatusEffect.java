/*
 * A status effect that moves a server-side player to a stored spawn position when its update
 * fires, which method_5552 allows only at a duration of 1. teleportTargetToBedSpawn takes the
 * position and the dimension from the player and asks class_1657.method_26091 for a spot in that
 * world. It then checks the block at the stored position against two tags. If either tag matches
 * it teleports the player and plays a sound at the arrival point; otherwise it only plays a
 * different sound where the entity stands.
 */
package com.selvavia.elysium.effect;

import java.util.Optional;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_4081;
import net.minecraft.class_5321;

public class BedSpawnStatusEffect extends class_1291 {

    public BedSpawnStatusEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    /**
     * The block holding the position on each axis. For example, (1.5, 64.2, -2.5) becomes
     * (1, 64, -3).
     */
    public static class_2338 fromVec3d(class_243 vec3d) {
        return new class_2338((int) Math.floor(vec3d.field_1352), (int) Math.floor(vec3d.field_1351), (int) Math.floor(vec3d.field_1350));
    }

    public void method_5572(class_1309 entity, int amplifier) {
        // Runs only when the entity's world has field_9236 false and method_31747 holds; the cast
        // on the next line relies on that check.
        if (!entity.method_37908().field_9236 && entity.method_31747()) {
            class_3222 player = (class_3222) entity;
            this.teleportTargetToBedSpawn(entity, player);
        }
    }

    private void teleportTargetToBedSpawn(class_1309 entity, class_3222 player) {

        // When the player has no stored position, the method_43126 position of the player's
        // current world is used instead.
        class_2338 spawn = player.method_26280();
        if (spawn == null)
            spawn = player.method_14220().method_43126();

        class_5321<class_1937> spawnDimension = player.method_26281();

        class_3218 destination = player.method_14220().method_8503().method_3847(spawnDimension);

        assert destination != null;

        Optional<class_243> safePos = class_1657.method_26091(destination, spawn, 0.0F, true, true);

        // If method_26091 returns an empty Optional, the method ends with no teleport and no
        // sound.
        if (safePos.isPresent()) {
            class_2680 blockState = destination.method_8320(spawn);

            // The block at the stored position, not at the returned spot, chooses the branch: it
            // must carry tag class_3481.field_16443, or its item stack must carry
            // class_3489.field_16444.
            if (blockState.method_26164(class_3481.field_16443) || blockState.method_26204().method_8389().method_7854().method_31573(class_3489.field_16444)) {

                // fromVec3d floors the returned spot, so (10.7, 65.0, -3.2) becomes (10, 65, -4),
                // and the player lands at (10.5, 65.6, -3.5).
                spawn = fromVec3d(safePos.get());
                entity.method_5848();
                player.field_6017 = 0.0F;


                // A different world needs method_14251, which takes the destination; within the
                // same world the entity's method_20620 gets the same coordinates.
                if (destination != entity.method_37908()) {
                    player.method_14251(destination, spawn.method_10263() + 0.5F, spawn.method_10264() + 0.6F, spawn.method_10260() + 0.5F, 1.0F, 1.0F);
                    player.method_14220().method_43128(null, spawn.method_10263() + 0.5F, spawn.method_10264() + 0.6F, spawn.method_10260() + 0.5F, class_3417.field_14890, class_3419.field_15248, 1.0F, 1.0F);
                } else {
                    entity.method_20620(spawn.method_10263() + 0.5F, spawn.method_10264() + 0.6F, spawn.method_10260() + 0.5F);
                    entity.method_37908().method_43128(null, spawn.method_10263() + 0.5F, spawn.method_10264() + 0.6F, spawn.method_10260() + 0.5F, class_3417.field_14890, class_3419.field_15248, 1.0F, 1.0F);
                }


            } else {
                // When neither tag matches, class_3417.field_19199 plays at the entity's current
                // position and it is not moved.
                class_243 pos = entity.method_19538();

                entity.method_37908().method_43128(null, pos.method_10216(), pos.method_10214(), pos.method_10215(), class_3417.field_19199, class_3419.field_15248, 1.0F, 1.0F);
            }
        }


    }


    public boolean method_5552(int duration, int amplifier) {
        return duration == 1;
    }
}
