/*
 * Changes SoulGuardianEntity in three ways. Projectile damage no longer counts in its
 * invulnerability check, and each landed hit on a living target also applies the
 * soulsweapons:bleed effect. The beam attack's damage is taken from this entity's attack damage
 * attribute instead of the value the original code passes.
 */
package com.selvavia.elysium.mixin.entitys.bosses;

import io.jingreenn.mc.entity.SoulGuardianEntity;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(SoulGuardianEntity.class)
public class SoulGuardianEntityMixin extends class_1308 {
    protected SoulGuardianEntityMixin(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Every isProjectile check inside isInvulnerableTo now reads false, so that branch never
     * grants immunity.
     */
    @Redirect(method = "isInvulnerableTo", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/damage/DamageSource;isProjectile()Z"))
    public boolean noProjectile(class_1282 instance) {
        return false;
    }
    @Override
    public boolean method_6121(class_1297 entity) {
        // The effect is added only when the parent reports the hit as landed; a missed hit returns
        // false without it.
        if (super.method_6121(entity)) {
            if (entity instanceof class_1309) {
                // The effect lasts 120 ticks at amplifier 0 and is looked up by id in the
                // registry. Any exception from the lookup or from applying it is ignored, so the
                // hit still returns true.
                try {
                    ((class_1309)entity).method_37222(new class_1293(class_2378.field_11159.method_10223(new class_2960("soulsweapons:bleed")), 120, 0), this);
                }
                catch (Exception e) {

                }
            }
            return true;
        }
        return false;
    }
    @ModifyArg(method = "startBeamAttack", at = @At(value = "INVOKE", target = "Lio/jingreenn/mc/entity/attack/MagicBeamAttack;<init>(Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/entity/LivingEntity;FDDI)V"), index = 2)
    public float changeDamageBeam (float damage) {
        // The attribute value is narrowed from double to float; index 2 is the first float
        // argument of the MagicBeamAttack constructor.
        return (float) this.method_26825(class_5134.field_23721);
    }
}
