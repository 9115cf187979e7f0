/*
 * A one-shot goal for a class_1588 mob. The start check fixes a threshold of half of method_6063
 * on first use and passes once method_6032 falls below it, but never after a run. When it runs, it
 * applies four effect instances to each player that MobAPI.getPlayersAround finds within xRange
 * and yRange. If tentacles is set and world.field_9236 is false, it also spawns one
 * GenericTentacleEntity per player, with its stats scaled from that player's values.
 */
package com.selvavia.elysium.entity.goal;

import com.miskatonicmysteries.common.feature.entity.GenericTentacleEntity;
import com.miskatonicmysteries.common.registry.MMEntities;
import com.miskatonicmysteries.common.registry.MMStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1324;
import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_5134;

import org.branedor.coreutils.MathAPI;
import org.branedor.coreutils.entitys.MobAPI;

public class HalfHealthGoal extends class_1352 {
    protected final class_1588 mob;
    final boolean tentacles;
    /**
     * Zero means "not yet computed". If method_6063()/2 is itself 0, the threshold is recomputed
     * on every check and the goal can never pass.
     */
    float minLifeValue = 0;
    /**
     * Set only in method_6269 and never reset, so each goal instance fires at most once.
     */
    boolean wasUsed = false;
    final int tentaclesLifespan;
    int xRange;
    int yRange;

    public HalfHealthGoal(class_1588 entity) {
        // Defaults: tentacles enabled, a lifespan of MathAPI.secondsToTick(50L) cast to int, and
        // ranges 7 and 4.
        this(entity, true, (int) MathAPI.secondsToTick(50L), 7, 4);
    }

    public HalfHealthGoal(class_1588 entity, boolean tentacles) {
        this(entity, tentacles, (int) MathAPI.secondsToTick(50L), 7, 4);
    }

    public HalfHealthGoal(class_1588 entity, boolean tentacles, int tentaclesLifespan, int xRange, int yRange) {
        this.mob = entity;
        this.tentacles = tentacles;
        this.tentaclesLifespan = tentaclesLifespan;
        this.xRange = xRange;
        this.yRange = yRange;
    }

    @Override
    public boolean method_6264() {
        if (minLifeValue == 0)
            minLifeValue = this.mob.method_6063() / 2;
        // The comparison is strict: with a method_6063 of 40 the threshold is 20, so 20.0 fails
        // and 19.5 passes.
        return !wasUsed && this.mob.method_6032() < minLifeValue;
    }

    @Override
    public void method_6269() {
        // Latched before any other work, so an early exit from the spawn loop cannot let the goal
        // pass again.
        this.wasUsed = true;
        this.mob.method_5783(class_3417.field_15024, 1.0F, 1.0F);
        class_1937 world = this.mob.field_6002;
        for (class_1657 player : MobAPI.getPlayersAround(this.mob, this.xRange, this.yRange)) {
            player.method_6092(new class_1293(MMStatusEffects.MANIA, 400, 2, false, true));
            player.method_6092(new class_1293(class_1294.field_5909, 200, 1, false, true));
            player.method_6092(new class_1293(class_1294.field_5919, 60, 5, false, true));
            player.method_6092(new class_1293(class_1294.field_38092, 400, 5, false, true));

            // Effects apply to every player in range regardless of this check. Only the tentacle
            // spawn depends on tentacles and on field_9236 being false.
            if (this.tentacles && !world.field_9236) {
                GenericTentacleEntity t = MMEntities.GENERIC_TENTACLE.method_5883(world);
                // A null from method_5883 skips only this player's tentacle; the player's effects
                // were already applied above.
                if (t == null)
                    continue;

                // The x and z offsets come from the world random's method_43059 and y is one above
                // the player. The fourth argument is an integer from 0 to 359 drawn from the mob's
                // random.
                t.method_5808(
                        player.method_31477() + world.field_9229.method_43059(),
                        player.method_31478() + 1,
                        player.method_31479() + world.field_9229.method_43059(),
                        this.mob.method_6051().method_43048(360), 0
                );

                t.setMaxAge(this.tentaclesLifespan);
                t.setOwner(this.mob);
                t.method_5980(player);
                class_1324 hp = t.method_5996(class_5134.field_23716);
                if (hp != null) {
                    // The tentacle's hp base is copied from the player's method_6063 and then
                    // applied through method_6033. Size is max(5, 0.1 × that value): 20 gives 5,
                    // 80 gives 8.
                    hp.method_6192(player.method_6063());
                    t.method_6033(t.method_6063());
                    t.setSize(Math.max(5F, 0.1F * t.method_6063()));
                }
                class_1324 armor = t.method_5996(class_5134.field_23724);
                if (armor != null)
                    armor.method_6192(player.method_6096());
                class_1324 attack = t.method_5996(class_5134.field_23721);
                if (attack != null)
                    attack.method_6192(0.2F * player.method_6063());

                // Spawned through the mob's field_6002, the same object held in world.
                this.mob.field_6002.method_8649(t);
            }
        }
    }
}
