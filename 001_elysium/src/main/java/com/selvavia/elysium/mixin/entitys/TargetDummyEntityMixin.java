/*
 * Replaces the target dummy's damage handling. The source field_5849 removes the dummy outright. A
 * class_1528 on either side of the source dismantles it with drops. A sneaking, empty-handed
 * player dismantles it unless it stands in claims none of which that player owns. Any other hit
 * records a server-player attacker in currentlyAttacking and goes to the superclass with
 * currentDamageSource set for that call only.
 */
package com.selvavia.elysium.mixin.entitys;

import com.jamieswhiteshirt.rtree3i.Entry;
import com.jamieswhiteshirt.rtree3i.Selection;

import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;
import draylar.goml.api.ClaimUtils;

import java.util.Map;
import java.util.Objects;

import net.mehvahdjukaar.dummmmmmy.common.TargetDummyEntity;
import net.mehvahdjukaar.dummmmmmy.configs.CommonConfigs;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1528;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(TargetDummyEntity.class)
public abstract class TargetDummyEntityMixin extends class_1308 {
    @Shadow @Final
    private Map<class_3222, Integer> currentlyAttacking;

    @Shadow private class_1282 currentDamageSource;

    @Shadow public abstract void dismantle(boolean drop);

    protected TargetDummyEntityMixin(class_1299<? extends class_1308> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    @Overwrite
    public boolean method_5643(class_1282 source, float amount) {
        // Compared by identity with the shared constant; the entity is removed with reason
        // field_26998 instead of being dismantled.
        if (source == class_1282.field_5849) {
            this.method_5650(class_1297.class_5529.field_26998);
            return true;
        }
        // Checks both the direct source and the attacker, so a class_1528 in either role
        // dismantles the dummy with drops.
        if (source.method_5526() instanceof class_1528 || source.method_5529() instanceof class_1528) {
            this.dismantle(true);
            return true;
        }
        final class_1297 owner = source.method_5529();
        if (owner instanceof final class_1657 player) {
            // Each hit resets a server player's entry to MAX_COMBAT_INTERVAL; a repeat attacker
            // overwrites its own entry.
            if (player instanceof final class_3222 sp)
                this.currentlyAttacking.put(sp, CommonConfigs.MAX_COMBAT_INTERVAL.get());

            // Sneaking with an empty hand dismantles the dummy, unless it stands in a claim the player doesn't own
            if (player.method_5715() && player.method_6047().method_7960()) {
                // Claims are looked up in the direct source's world at the block holding the
                // dummy's position. requireNonNull throws if there is no direct source entity.
                final Selection<Entry<ClaimBox, Claim>> claims = ClaimUtils.getClaimsAt(Objects.requireNonNull(source.method_5526()).method_37908(), new class_2338(this.method_23317(), this.method_23318(), this.method_23321()));
                // No claims means anyone may dismantle. When claims exist, the attacker must own
                // at least one of them; otherwise the hit is absorbed and true is returned.
                if (!claims.isEmpty() && !claims.anyMatch(claimBoxClaimEntry -> claimBoxClaimEntry.getValue().isOwner(source.method_5529().method_5667()))) {
                    return true;
                }
                // Drops happen only when method_7337 is false. The method returns false because no
                // damage was applied.
                this.dismantle(!player.method_7337());
                return false;
            }
        }

        // currentDamageSource holds the source only during the superclass call and is cleared
        // right after, so it never outlives this hit.
        this.currentDamageSource = source;
        boolean out = super.method_5643(source, amount);
        this.currentDamageSource = null;
        // field_6235 is zeroed after every hit that reaches the superclass.
        this.field_6235=0;
        return out;
    }
}
