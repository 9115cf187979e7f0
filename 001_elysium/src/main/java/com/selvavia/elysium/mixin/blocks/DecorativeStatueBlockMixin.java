/*
 * Adds a FactionEnum property named "faction" to DecorativeStatueBlock. appendProperties registers
 * FACTION with the state builder. The constructor then sets a default state with ROTATION 0 and
 * FACTION NONE, which relies on FACTION already being part of field_10647.
 */
package com.selvavia.elysium.mixin.blocks;

import com.selvavia.elysium.util.FactionEnum;
import com.github.mim1q.minecells.block.DecorativeStatueBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2343;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = DecorativeStatueBlock.class)
public abstract class DecorativeStatueBlockMixin extends class_2248 implements class_2343 {

    @Shadow @Final public static class_2758 ROTATION;

    /**
     * Unique keeps this field out of name clashes with members of the target class. Its allowed
     * values are the constants of FactionEnum.
     */
    @Unique
    private static final class_2754<FactionEnum> FACTION = class_2754.method_11850("faction", FactionEnum.class);

    /**
     * This constructor exists only so the class compiles while extending class_2248.
     */
    public DecorativeStatueBlockMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    public void addFaction(class_4970.class_2251 settings, CallbackInfo info) {
        // Runs at the TAIL of the target constructor, so it overrides any default state set
        // earlier there.
        this.method_9590(this.field_10647.method_11664().method_11657(ROTATION, 0).method_11657(FACTION, FactionEnum.NONE));
    }

    @Inject(method = "appendProperties", at = @At("TAIL"))
    public void addProperty(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
        // FACTION is added after the block's own properties. Without this step, the method_11657
        // call on FACTION above would refer to a property that the state does not have.
        builder.method_11667(new class_2769[]{FACTION});
    }
}
