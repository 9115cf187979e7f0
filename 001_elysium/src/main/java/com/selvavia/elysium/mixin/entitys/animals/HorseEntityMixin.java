/*
 * Replaces the random base attributes of three entity types with health and speed values from the
 * mod's config after initAttributes finishes. Any other type keeps its original values.
 * Separately, method_5642 returns the parent's method_42167 result.
 */
package com.selvavia.elysium.mixin.entitys.animals;

import com.selvavia.elysium.config.Config;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1496;
import net.minecraft.class_1498;
import net.minecraft.class_1937;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1498.class)
public class HorseEntityMixin extends class_1496 {
    protected HorseEntityMixin(class_1299<? extends class_1496> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Injected at TAIL so these values overwrite whatever the original method has just set.
     */
    @Inject(method = "initAttributes", at = @At("TAIL"))
    public void customAttributes(class_5819 random, CallbackInfo ci) {
        double speed;
        float health;
        // The type is compared by identity. Each matching branch reads one speed/health pair, for
        // example donkeySpeed and donkeyHealth, and any other type returns early.
        if (this.method_5864() == class_1299.field_6067) {
            speed = Config.getData().donkeySpeed;
            health = Config.getData().donkeyHealth;
        } else if (this.method_5864() == class_1299.field_6057) {
            speed = Config.getData().muleSpeed;
            health = Config.getData().muleHealth;
        } else {
            if (this.method_5864() != class_1299.field_6139) {
                return;
            }
            speed = Config.getData().horseSpeed;
            health = Config.getData().horseHealth;
        }

        // method_6192 sets each attribute's base value, and the float health is widened to double
        // for the call.
        this.method_5996(class_5134.field_23716).method_6192(health);
        this.method_5996(class_5134.field_23719).method_6192(speed);
    }

    @Nullable
    public class_1297 method_5642() {
        return super.method_42167();
    }


}
