/*
 * Pins the damage, explosion power and area values of the DayStalkerGoal attack methods to fixed
 * constants by rewriting one argument of chosen calls inside each attack, and stops block
 * placement in decimate. Every handler ignores the incoming value, so whatever scaling the goal
 * computed beforehand no longer reaches these calls. The index picks the argument position; where
 * it is omitted, the call has only one argument of the handler's type, so Mixin selects that one.
 * Without an ordinal, every matching call in the named method is rewritten.
 */
package com.selvavia.elysium.mixin.entitys.goals;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.soulsweaponry.entity.ai.goal.DayStalkerGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(DayStalkerGoal.class)
public class DayStalkerGoalMixin {

    @ModifyArg(method = {"airCombustion"}, at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/ai/goal/DayStalkerGoal;damageTarget(Lnet/minecraft/entity/LivingEntity;F)Z"), index = 1)
    public float changeDamageAir(float damage) {
        return 10;
    }

    @ModifyArg(method = {"decimate"}, at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/ai/goal/DayStalkerGoal;damageTarget(Lnet/minecraft/entity/LivingEntity;F)Z"), index = 1)
    public float changeDamageDecimate(float damage) {
        return 10;
    }

    /**
     * setDamage takes a single double, so every FlamePillar damage set in chaosStorm becomes 10.
     */
    @ModifyArg(method = {"chaosStorm"}, at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/projectile/invisible/FlamePillar;setDamage(D)V"))
    public double changeDamagePillar(double damage) {
        return 10;
    }

    /**
     * ordinal = 1 selects only the second damageTarget call in dawnbreaker; the first call keeps
     * its original damage.
     */
    @ModifyArg(method = {"dawnbreaker"}, at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/ai/goal/DayStalkerGoal;damageTarget(Lnet/minecraft/entity/LivingEntity;F)Z", ordinal = 1), index = 1)
    public float changeDamageDawnBreaker(float damage) {
        return 10;
    }

    /**
     * Index 2 is the float in shootSunlight's (LivingEntity, int, float, RotationState) signature.
     */
    @ModifyArg(method = {"dawnbreaker"}, at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/ai/goal/DayStalkerGoal;shootSunlight(Lnet/minecraft/entity/LivingEntity;IFLnet/soulsweaponry/entity/projectile/MoonlightProjectile$RotationState;)V"), index = 2)
    public float changeDamageDawnBreakerSunLight(float damage) {
        return 10;
    }

    @ModifyArg(method = {"overheat"}, at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/projectile/invisible/FlamePillar;setDamage(D)V"))
    public double changeDamageOverheat(double damage) {
        return 10;
    }

    @ModifyArg(method = {"flamesReach"}, at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/ai/goal/DayStalkerGoal;damageTarget(Lnet/minecraft/entity/LivingEntity;F)Z"), index = 1)
    public float changeDamageFlames(float damage) {
        return 10;
    }

    /**
     * No index is given because damageTarget has exactly one float argument.
     */
    @ModifyArg(method = {"skyHigh"}, at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/ai/goal/DayStalkerGoal;damageTarget(Lnet/minecraft/entity/LivingEntity;F)Z"))
    public float changeSkyHigh(float damage) {
        return 10;
    }

    /**
     * Index 3 is the float after the two doubles in aoeMelee; this is the only handler here
     * returning 7 rather than 10 or more.
     */
    @ModifyArg(method = {"flamethrower"}, at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/ai/goal/DayStalkerGoal;aoeMelee(Lnet/minecraft/entity/LivingEntity;DDF)V"), index = 3)
    public float changeDamageThrowerAoeMelee(float damage) {
        return 7;
    }

    /**
     * Index 1 is the first float of aoe(double, float, float); the second float keeps its original
     * value.
     */
    @ModifyArg(method = {"flamesEdge"}, at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/ai/goal/DayStalkerGoal;aoe(DFF)V"), index = 1)
    public float changeDamageThrowerAoe(float damage) {
        return 10;
    }

    /**
     * Every setBlockState call in decimate is skipped and reports false, so that attack places no
     * blocks.
     */
    @Redirect(method = {"decimate"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;setBlockState(Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;)Z"))
    public boolean noFlames(class_1937 instance, class_2338 pos, class_2680 state) {
        return false;
    }

    /**
     * Index 4 is the float after the entity and three coordinate doubles of createExplosion, so
     * the inferno explosion always uses power 2.
     */
    @ModifyArg(method = {"inferno"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;createExplosion(Lnet/minecraft/entity/Entity;DDDFLnet/minecraft/world/explosion/Explosion$DestructionType;)Lnet/minecraft/world/explosion/Explosion;"), index = 4)
    public float changeExplosion(float power) {
        return 2;
    }

    /**
     * Uses the same first-float slot of aoe as flamesEdge, but sets 20.
     */
    @ModifyArg(method = {"radiance"}, at = @At(value = "INVOKE", target = "Lnet/soulsweaponry/entity/ai/goal/DayStalkerGoal;aoe(DFF)V"), index = 1)
    public float changeRadiance(float power) {
        return 20;
    }
}
