/*
 * Extends the Tindalos hound with extra goals, a locked target, custom damage handling and its own
 * spell choice. The cast time lives in a tracked integer registered in initDataTracker, the
 * CastingMob methods read and write it, and currentSpell holds the chosen spell. selectSpell picks
 * a medium at random, asks getEffectBasedOnMedium for the effect, then sets the spell's third
 * argument from the effect or medium. Damage from players other than the target is halved with a
 * push-back, field_5855 damage moves the hound near its target instead, and the fall override
 * always returns false.
 */
package com.selvavia.elysium.mixin.entitys.mobs;

import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.entity.goal.CustomSpellGoal;
import com.selvavia.elysium.entity.goal.HalfHealthGoal;
import com.selvavia.elysium.entity.goal.PreventPlayerEscapeGoal;
import com.selvavia.elysium.entity.goal.TargetEnforcerGoal;
import com.selvavia.elysium.entity.goal.UnmountPlayerGoal;
import com.miskatonicmysteries.api.registry.SpellEffect;
import com.miskatonicmysteries.api.registry.SpellMedium;
import com.miskatonicmysteries.common.feature.entity.TindalosHoundEntity;
import com.miskatonicmysteries.common.feature.entity.util.CastingMob;
import com.miskatonicmysteries.common.feature.spell.Spell;
import com.miskatonicmysteries.common.registry.MMSpellEffects;
import com.miskatonicmysteries.common.registry.MMSpellMediums;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.jetbrains.annotations.Nullable;
import org.branedor.coreutils.entitys.MobAPI;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TindalosHoundEntity.class)
public abstract class TindalosHoundEntityMixin extends class_1588 implements CastingMob {

    @Override
    @Shadow public abstract void method_5650(class_1297.class_5529 reason);

    @Unique
    private static final class_2940<Integer> CASTING_TIME_LEFT = class_2945.method_12791(TindalosHoundEntityMixin.class, class_2943.field_13327);

    @Unique
    public Spell currentSpell;

    protected TindalosHoundEntityMixin(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    // Some new abilities, like target enforcement and escape prevention
    @Inject(method = "initGoals", at = @At("TAIL"))
    private void initGoals(CallbackInfo ci) {
        // Negative priorities put these goals ahead of any goal at priority 0 or higher, with the
        // enforcer at -3 first.
        this.field_6201.method_6277(-3, new TargetEnforcerGoal(this, Config.GENERAL.config.houndDespawnAfterKill, 70));
        this.field_6201.method_6277(-2, new PreventPlayerEscapeGoal(this, 20, 70));

        this.field_6201.method_6277(-2, new CustomSpellGoal<>(this, 60)); // Fixed version of super spell goal
        this.field_6201.method_6277(-1, new UnmountPlayerGoal(this, true));
        this.field_6201.method_6277(-1, new HalfHealthGoal(this));
    }

    // Casting time management
    @Inject(method = "initDataTracker", at = @At("HEAD"))
    private void initDataTracker(CallbackInfo ci) {
        // Runs at the head of initDataTracker so the cast-time key has a value before anything
        // reads it; 0 means not casting.
        field_6011.method_12784(CASTING_TIME_LEFT, 0);
    }

    @Override
    public void method_5980(@Nullable class_1309 target) {
        // Same lock as on the boss: the target changes only when none is set or when it is being
        // cleared to null.
        if (method_5968() == null || target == null) {
            super.method_5980(target);
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5655()) {
            return false;
        }

        // Example: 6 damage from a player who is not the current target is applied as 3 after the
        // push.
        if (source.method_5529() instanceof class_1657 player && player != method_5968()) {
            // Non primary target? You will be HIT BACK
            MobAPI.pushAway(this, player, 0.6, 0.6, 0.6);
            return super.method_5643(source, amount / 2);
        }
        else if (source == class_1282.field_5855) {
            // TELEPORT BEHIND TARGET
            final class_1297 target = method_5968();
            // Example: a target at block x 10, z 10 and y 64.5 moves the hound to x 8, z 8 at y
            // 64.5; the damage is dropped even when there is no target.
            if (target != null) {
                int x = target.method_31477() - 2;
                int z = target.method_31479() - 2;
                method_20620(x, target.method_23318(), z);
            }
            return false;
        }
        return super.method_5643(source, amount);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // Every fall returns false without calling super.
        return false;
    }

    @Override
    public int getCastTime() {
        return field_6011.method_12789(CASTING_TIME_LEFT);
    }

    @Override
    public void setCastTime(int castTime) {
        field_6011.method_12778(CASTING_TIME_LEFT, castTime);
    }

    @Override
    public boolean isCasting() {
        // Any positive cast time counts as casting, so setCastTime(0) ends a cast.
        return field_6011.method_12789(CASTING_TIME_LEFT) > 0;
    }

    @Override
    public Spell getCurrentSpell() {
        return currentSpell;
    }

    @Override
    public void setCurrentSpell(Spell spell) {
        this.currentSpell = spell;
    }

    @Override
    public Spell selectSpell() {
        SpellEffect effect;

        // Rolls 1 to 10 inclusive: 1 picks SELF (1 in 10), 2 to 4 PROJECTILE (3 in 10), 5 to 10
        // BOLT (6 in 10).
        SpellMedium medium = switch (field_5974.method_39332(1, 10)) {
            case 1 -> MMSpellMediums.SELF;
            case 2, 3, 4 -> MMSpellMediums.PROJECTILE;
            default -> MMSpellMediums.BOLT;
        };
        effect = getEffectBasedOnMedium(medium);

        // Effect checks come before the medium check, so a BOLT that got MANIA gets 2 rather than
        // the random bolt value.
        if (effect == MMSpellEffects.HEAL) {
            return new Spell(medium, effect, 8);
        }

        if (effect == MMSpellEffects.RESISTANCE) {
            return new Spell(medium, effect, 2);
        }

        if (effect == MMSpellEffects.MANIA) {
            return new Spell(medium, effect, 2);
        }

        if (medium == MMSpellMediums.BOLT) {
            // Bolt damage spells get 3 plus 0 to 4, so 3 to 7.
            return new Spell(medium, effect, 3 + field_5974.method_43048(5));
        }

        // Only a PROJECTILE with DAMAGE reaches here, since SELF always yields HEAL or RESISTANCE
        // and every BOLT returned above.
        return new Spell(medium, effect, 6);
    }

    @Unique
    public SpellEffect getEffectBasedOnMedium(SpellMedium medium) {
        if (medium == MMSpellMediums.SELF) {
            // Decide the best return for this entity
            if (this.method_6032() < this.method_6063()) {
                return (this.field_5974.method_43056()) ? MMSpellEffects.HEAL : MMSpellEffects.RESISTANCE;
            } else {
                return MMSpellEffects.RESISTANCE;
            }
        } else if (medium == MMSpellMediums.BOLT) {
            // One roll in six turns a bolt into MANIA; PROJECTILE and any other medium fall
            // through to DAMAGE.
            return (this.field_5974.method_39332(1, 6) == 1) ? MMSpellEffects.MANIA : MMSpellEffects.DAMAGE;
        }
        return MMSpellEffects.DAMAGE;
    }
}
