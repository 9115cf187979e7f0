package com.selvavia.elysium.util.extrautils;

import java.util.HashSet;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * Class that represents a pseudo-arena in which players will fight a boss.
 *
 * <p><u>Notes:</u><br>
 * - This does <b>not</b> prevent minions from attacking the players outside the arena!<br>
 * - This does <b>not</b> prevent the boss from attacking the players outside the arena!
 */
public class Arena {

    @NotNull public final class_243 center;
    public double maxDistance;
    @NotNull public final HashSet<class_1657> fighters = new HashSet<>();
    @NotNull public final HashSet<class_1309> minions = new HashSet<>();
    public class_1309 boss;

    public Arena(double centerX, double centerY, double centerZ, double maxDistance) {
        this.center = new class_243(centerX,centerY,centerZ);
        this.maxDistance = maxDistance;
    }

    public Arena(@NotNull class_243 center, double maxDistance) {
        this.center = center;
        this.maxDistance = maxDistance;
    }

    /**
     * Nothing here schedules this, so the push only happens while the owner keeps calling tick.
     */
    public void tick() {
        this.preventExit();
    }

    /**
     * Knocks back fighters, minions and the boss once they are at least {@link #maxDistance} away from the center,
     * as long as the boss is alive.<br>
     * <p><u>Disclaimer:</u><br>
     * - this will also prevent <u>minions and bosses</u> from going in/out the arena! You might want to spawn minion outside first, then bring them inside.
     */
    public void preventExit() {
        // Nothing is pushed once the boss is unset or dead, so a finished fight frees everyone;
        // this also keeps boss non-null below.
        if (!isBossAlive()) return;
        for (class_1657 player : fighters) {
            // The check is >=, so an entity exactly on the boundary is already pushed; a
            // maxDistance of 0 pushes every tracked entity each call.
            if (this.center.method_1022(player.method_19538()) >= this.maxDistance) {
                player.method_6005(2, player.method_23317() - this.center.field_1352, player.method_23321() - this.center.field_1350);
            }
        }
        for (class_1309 mob : minions) {
            if (this.center.method_1022(mob.method_19538()) >= this.maxDistance) {
                mob.method_6005(2, mob.method_23317() - this.center.field_1352, mob.method_23321() - this.center.field_1350);
            }
        }
        // The boss is checked on its own, whether or not it is also in fighters or minions.
        if (this.center.method_1022(boss.method_19538()) >= this.maxDistance) {
            boss.method_6005(2, boss.method_23317() - this.center.field_1352, boss.method_23321() - this.center.field_1350);
        }
    }

    /**
     * @return Whether the boss related to this pseudo-arena is set and alive<br>
     */
    public boolean isBossAlive() {
        return boss != null && boss.method_5805();
    }
}
