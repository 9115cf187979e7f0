/*
 * Changes the NightShade boss so it keeps the first target it accepts, weakens and marks that
 * target, and reacts to other players, to its own death and to kills. The targeting override sets
 * primaryTarget once. The tickMovement redirect then reads it to send clones after that target,
 * and the kill handler reads it to grant a revive effect. In tick, the health value is rescaled
 * from the current player target's origin level, which also rewrites the base of the field_23716
 * attribute. Copies skip the on-target debuffs, the primary-target bonuses, the half-health goal
 * and the burst in method_23733.
 */
package com.selvavia.elysium.mixin.entitys.mobs;

import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.entity.goal.DragTargetGoal;
import com.selvavia.elysium.entity.goal.HalfHealthGoal;
import com.selvavia.elysium.entity.goal.PreventPlayerEscapeGoal;
import com.selvavia.elysium.entity.goal.TargetEnforcerGoal;
import com.selvavia.elysium.entity.goal.UnmountPlayerGoal;
import com.selvavia.elysium.registry.StatusEffectRegistry;
import com.selvavia.elysium.util.origin_utils.OriginLevel;

import net.creep3rcrafter.mysticpotions.register.ModEffects;
import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.soulsweaponry.config.ConfigConstructor;
import net.soulsweaponry.entity.mobs.BossEntity;
import net.soulsweaponry.entity.mobs.NightShade;

import org.jetbrains.annotations.Nullable;
import org.branedor.coreutils.MathAPI;
import org.branedor.coreutils.entitys.MobAPI;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import software.bernie.geckolib3.core.IAnimatable;

@Mixin(NightShade.class)
public abstract class NightShadeEntityMixin extends BossEntity implements IAnimatable {

    @Shadow private boolean isCopy;
    /**
     * Set once, on the first non-null target this entity accepts, and never cleared by code in
     * this class; copies hold it too, but isPrimaryTarget ignores it for them.
     */
    @Unique
    private class_1309 primaryTarget = null;

    @Shadow public abstract boolean isCopy();

    protected NightShadeEntityMixin(class_1299<? extends class_1588> entityType, class_1937 world, class_1259.class_1260 barColor) {
        super(entityType, world, barColor);
    }

    @Inject(method = "initGoals", at = @At("TAIL"))
    public void initGoals(CallbackInfo ci) {
        // Lower numbers win when goals compete, so escape prevention at 1 outranks enforcement and
        // unmounting at 2, which outrank dragging and the half-health goal at 5.
        this.field_6201.method_6277(1, new PreventPlayerEscapeGoal(this, 15, 70));
        this.field_6201.method_6277(5, new DragTargetGoal(this, 10, 30));
        this.field_6201.method_6277(2, new TargetEnforcerGoal(this, Config.GENERAL.config.nightShadeDespawnAfterKill, 80));
        this.field_6201.method_6277(2, new UnmountPlayerGoal(this, true));
        this.field_6201.method_6277(5, new HalfHealthGoal(this, true, (int) MathAPI.secondsToTick(35), 8, 8) {
            @Override
            public boolean method_6264() {
                // Copies never pass this start check, so only the original runs the half-health
                // behaviour; for the original it defers to HalfHealthGoal's own check.
                return !((NightShade) mob).isCopy() && super.method_6264();
            }
        });
    }

    // Some niceties for target, like enhanced damage or effects
    @Override
    public void method_5980(@Nullable class_1309 target) {
        // Locks the target: a new non-null target is accepted only while none is set, and
        // replacing one target with another returns here without any effects, while null always
        // reaches super so the target can be cleared.
        if (method_5968() == null || target == null) {
            super.method_5980(target);
        }
        else {
            return;
        }

        // A null target was already passed to super above, so nothing below runs when the target
        // is cleared.
        if (target == null) {
            return;
        }
        // Only the first accepted target becomes primary; a later target, after a clear, still
        // gets the general effects below but never the primary ones.
        trySetPrimaryTarget(target);
        if (!isCopy) { // Make it actually hard (for no reason)
            addEffect(target, ModEffects.FREEZING.get(), 5, 1);
            addEffect(target, class_1294.field_38092, 10, 1);
        }

        if (isPrimaryTarget(target)) { // Modify target
            addEffect(target, class_1294.field_5909, 60, 1);
            addEffect(target, InhibitionEffect.INVISIBILITY, 300, 0);
            addEffect(target, InhibitionEffect.MOUNTS, 300, 0);
        }

        // The base attack value is rewritten on every accepted target, so it follows the latest
        // one: a target whose method_6063 is 40 sets it to 8.0, one at 20 sets it to 4.0.
        final class_1324 attack = this.method_5996(class_5134.field_23721);
        if (attack != null)
            attack.method_6192(0.2f * target.method_6063()); // Make it hurt, 5 hits should be able to kill something already at full health
    }

    // Makes clone case les conditional walls
    @ModifyArg(method = "tickMovement", at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/mobs/NightShade;setTarget(Lnet/minecraft/entity/LivingEntity;)V"), index = 0)
    public class_1309 setPrimaryToClones(class_1309 target) {
        // Whatever target tickMovement computed is discarded; the argument becomes primaryTarget
        // when set, else the current target, which may be null.
        return this.primaryTarget != null ? this.primaryTarget : this.method_5968();
    }

    // Scale health with origin
    @ModifyArg(method = "tick", at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/mobs/NightShade;setHealth(F)V"), index = 0)
    public float setClonesLife(float health) {
        if (method_5968() instanceof class_1657 player) {
            var hp = this.method_5996(class_5134.field_23716);
            // Example: frenzied_shade_health 200 and origin level 2 give 200 / 4 * 3 = 150, and
            // level 0 gives 50; the same value becomes the field_23716 attribute base when that
            // attribute exists.
            float life = (float) (ConfigConstructor.frenzied_shade_health / 4.0 * (OriginLevel.getLevel(player)+1));
            if (hp != null)
                hp.method_6192(life);
            return life;
        }
        // Without a player target, the value is a flat quarter of the configured health and the
        // attribute is left unchanged.
        return (float) (ConfigConstructor.frenzied_shade_health / 4.0);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5655()) {
            return false;
        }

        // Only player attackers other than the current target are punished; non-player sources and
        // the target itself take the unchanged path at the end. Example: 10 damage from a
        // bystander is applied as 5.
        if (source.method_5529() instanceof class_1657 player && player != method_5968()) {
            // Non primary target? You will be HIT BACK
            MobAPI.pushAway(this, player, 0.6, 0.6, 0.6);
            // This effect is built directly, so 80 is in ticks, unlike addEffect whose durations
            // are in seconds.
            player.method_6092(new class_1293(class_1294.field_5920, 80, 0));
            return super.method_5643(source, amount / 2);
        }
        return super.method_5643(source, amount);
    }

    @Override
    protected void method_23733(@Nullable class_1309 adversary) {
        if (isCopy) {  // This way first will always have something to drop and no loop occurs
            super.method_23733(adversary);
            return;
        }
        // The sound and the burst below run only for the original, and super still runs
        // afterwards.
        this.method_5783(class_3417.field_19167, 1, 1);

        // KABOOM, one last force to intimidate all uhh other entities
        for (class_1657 player : MobAPI.getPlayersAround(this, 8, 5)) {
            // Each player returned for the 8 and 5 range arguments gets these effects and, on a
            // server world, an entity of type field_6112 spawned at their block position.
            addEffect(player, class_1294.field_5909, 120, 2);
            addEffect(player, class_1294.field_38092, 10, 0);

            if (player.field_6002 instanceof class_3218 w) {
                class_1299.field_6112.method_5899(w, null, null,
                        null, player.method_24515(), class_3730.field_16471,
                        false, false
                );
            }
        }
        super.method_23733(adversary);
    }

    // Called after this entity kills another one
    @Override
    public boolean method_5874(class_3218 world, class_1309 target) {
        // Another condition to prevent unfair cases, see above
        if (isPrimaryTarget(target)) {
            // This applies only to the original's primary target, for 200 seconds (getEffectInstance
            // converts them to ticks).
            target.method_6092(InhibitionEffect.REVIVE.getEffectInstance(200));
        }

        for (class_1657 player : MobAPI.getPlayersAround(this, 5, 3)) { // Affects most players around
            // Literalmente maldici√≥n
            addEffect(player, class_1294.field_5901, 15, 0);
            addEffect(player, class_1294.field_5909, 15, 0);
            addEffect(player, StatusEffectRegistry.SPELL_MALUS, 15, 0);
            addEffect(player, class_1294.field_5911, 15, 0);
            addEffect(player, class_1294.field_5919, 3, 5);
            if (player.field_6002 instanceof class_3218 w) {
                class_1299.field_6112.method_5899(w, null, null,
                        null, player.method_24515(), class_3730.field_16471,
                        false, false
                );
            }
        }
        // Copies reach this too; they skip only the revive grant, because isPrimaryTarget is false
        // for them.
        return super.method_5874(world, target);
    }



    @Unique
    private static void addEffect(class_1309 entity, class_1291 effect, int timeInSeconds, int amplifier) {
        // Converts seconds to ticks with MathAPI.secondsToTick before building the effect, so
        // every addEffect duration in this class is in seconds; amplifier 0 is the first level.
        entity.method_6092(new class_1293(effect, (int) MathAPI.secondsToTick(timeInSeconds), amplifier));
    }

    @Unique
    private boolean isPrimaryTarget(class_1309 target) {
        // False for every copy and until a primary target is set; compares by identity, not
        // equals.
        return primaryTarget != null && !isCopy && target == primaryTarget;
    }

    @Unique
    private void trySetPrimaryTarget(class_1309 target) {
        // First write wins: later calls leave the stored target unchanged even when the entity
        // targets something else.
        if (this.primaryTarget == null) // Prevents weird cases where is set to null weirdly
            this.primaryTarget = target;
    }

}
