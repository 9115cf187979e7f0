/*
 * Makes tentacles shrink from half their lifetime on and removes them at the end of it. halfAge is
 * recomputed whenever setMaxAge runs, and the replaced method_5958 compares field_6012 against
 * both halfAge and maxAge.
 */
package com.selvavia.elysium.mixin.entitys.mobs;

import com.miskatonicmysteries.api.interfaces.Affiliated;
import com.miskatonicmysteries.common.feature.entity.TentacleEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import software.bernie.geckolib3.core.IAnimatable;

@Mixin(TentacleEntity.class)
abstract class TentacleEntityMixin extends class_1314 implements Affiliated, IAnimatable {

    @Shadow(remap = false) private int maxAge;
    @Shadow(remap = false) public abstract float getSize();
    @Shadow(remap = false) public abstract void setSize(float size);
    @Shadow(remap = false) public abstract boolean isSimple();

    /**
     * Stays 60 until setMaxAge runs, then becomes half of maxAge by integer division, so a maxAge
     * of 121 gives 60.
     */
    @Unique
    private int halfAge = 60;

    protected TentacleEntityMixin(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "setMaxAge", at = @At("TAIL"), remap = false)
    public void setHalfAge(CallbackInfo ci) {
        this.halfAge = maxAge / 2;
    }

    @Override
    @Overwrite
    public void method_5958() {
        // Simple tentacles skip the superclass method and only start a main-hand swing when
        // field_6252 is false.
        if (!this.isSimple()) {
            super.method_5958();
        } else if (!this.field_6252) {
            this.method_6104(class_1268.field_5808);
        }
        // Removal is checked first, so from maxAge on the entity is removed rather than shrunk;
        // before that, each call past halfAge takes 0.01 off the size, so with maxAge 200 the
        // calls at ages 101 to 199 remove 0.99 in total.
        if (field_6012 >= maxAge) {
            method_5650(class_1297.class_5529.field_26999);
        } else if (field_6012 > halfAge) { // Note: this thing blocks movement but lasts long, just make it shrink earlier
            setSize(getSize() - 0.01F);
        }
    }
}
