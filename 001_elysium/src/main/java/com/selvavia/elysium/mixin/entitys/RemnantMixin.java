/*
 * Makes Remnant mobs apply the rottencreatures:freeze effect on every melee hit that lands. It
 * also supplies method_35057 by returning the superclass's method_6177.
 */
package com.selvavia.elysium.mixin.entitys;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.soulsweaponry.entity.mobs.Remnant;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(Remnant.class)
public abstract class RemnantMixin extends class_1321 {
    protected RemnantMixin(class_1299<? extends class_1321> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * The effect is added only when the superclass reports the hit as landed, and that result is
     * passed back unchanged.
     */
    @Override
    public boolean method_6121(class_1297 target) {
        if (super.method_6121(target)) {
            if (target instanceof class_1309 livingEntity) {
                try {
                    // 120 ticks is six seconds at 20 ticks per second, and amplifier 0 is the
                    // first level. The effect is looked up by id in the registry on every hit.
                    livingEntity.method_37222(new class_1293(class_2378.field_11159.method_10223(new class_2960("rottencreatures:freeze")), 120, 0), this);
                } catch (Exception e) {
                    // Any failure in the lookup or in applying the effect is swallowed, and the
                    // hit still counts as landed.
                    return true;
                }
            }
            return true;
        }
        return false;
    }

    @Nullable
    public class_1297 method_35057() {
        return super.method_6177();
    }
}
