/*
 * A periodic goal that, every waitTicks start checks, scans for players around the mob and passes
 * when at least minPlayerNear are found. The list from that scan is cached in playersCache and
 * read by method_6269, which applies an effect to each cached player and pushes them away. The two
 * methods share playersCache, so method_6269 depends on a scan having happened first.
 */
package com.selvavia.elysium.entity.goal;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_3417;

import org.branedor.coreutils.entitys.MobAPI;

public class RepulseNearbyGoal extends class_1352 {
    final class_1588 mob;
    final int waitTicks;
    final int minPlayerNear;
    final int xRadius;
    final int yRadius;
    int cooldown;
    /**
     * Null until the first scan completes, then replaced on every scan.
     */
    List<class_1657> playersCache = null;

    public RepulseNearbyGoal(class_1588 entity, int waitTicks, int minPlayerNear) {
        this(entity, waitTicks, minPlayerNear, 5, 3);
    }

    public RepulseNearbyGoal(class_1588 entity, int waitTicks, int minPlayerNear, int xRadius, int yRadius) {
        this.mob = entity;
        this.waitTicks = waitTicks;
        this.minPlayerNear = minPlayerNear;
        this.cooldown = waitTicks;
        this.xRadius = xRadius;
        this.yRadius = yRadius;
    }

    @Override
    public boolean method_6264() {
        // Decrements before comparing: with waitTicks 3, the first two checks return false and the
        // third scans, then the cooldown resets to 3. A waitTicks of 1 or less scans on every
        // check, and a minPlayerNear of 0 passes even with no players.
        if (--this.cooldown <= 0) {
            this.cooldown = this.waitTicks;
            this.playersCache = MobAPI.getPlayersAround(this.mob, this.xRadius, this.yRadius);
            return this.playersCache.size() >= this.minPlayerNear;
        }
        return false;
    }

    @Override
    public void method_6269() {
        this.mob.method_5783(class_3417.field_14803, 1.0F, 1.0F);
        // Uses the list from the scan that made the start check pass, not a fresh one, so players
        // who left the radius since then are still affected.
        for (class_1657 player : this.playersCache) {
            player.method_6092(new class_1293(class_1294.field_5919, 40, 5, false, false));
            // Positive factors push players away from the mob, the reverse of the negative pull in
            // DragTargetGoal and UnmountPlayerGoal.
            MobAPI.pushAway(this.mob, player, 1.5D, 0.5D, 1.5D);
        }
    }
}
