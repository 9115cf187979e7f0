/*
 * When the effect ends on a server player, moves that player to the overworld spawn.
 */
package com.selvavia.elysium.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4081;

/**
 * Spawn recall: when the effect ends, a player is sent to the overworld's spawn, keeping yaw and
 * pitch as /spawn does.
 */
public class WorldSpawnStatusEffect extends class_1291 {

    public WorldSpawnStatusEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (!entity.method_37908().field_9236 && entity instanceof class_3222 player) {
            class_3218 destination = player.method_5682().method_3847(class_3218.field_25179);
            // With no overworld found, the effect ends without a move.
            if (destination == null) return;
            class_2338 spawn = destination.method_43126();
            // Dismounts the player and zeroes field_6017 before the move.
            player.method_5848();
            player.field_6017 = 0.0F;
            // The +0.5 centres the player on the spawn block: a spawn at x 10, z -4 lands at 10.5,
            // -3.5, and y is the block's own.
            player.method_14251(destination, spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, player.field_6241, player.method_36455());
        }
    }

    /** True only at duration 1, so the teleport happens once, as the effect ends. */
    @Override
    public boolean method_5552(int duration, int amplifier) {
        return duration == 1;
    }
}
