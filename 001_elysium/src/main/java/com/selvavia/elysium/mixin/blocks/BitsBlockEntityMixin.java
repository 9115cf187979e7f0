/*
 * Overwrites method_16887 in BitsBlockEntity so it returns a fresh compound filled only by the
 * shadowed method_11007.
 */
package com.selvavia.elysium.mixin.blocks;

import io.github.coolmineman.bitsandchisels.BitsBlockEntity;

import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BitsBlockEntity.class)
public abstract class BitsBlockEntityMixin {

    @Shadow public abstract void method_11007(class_2487 nbt);

    @Overwrite
    public class_2487 method_16887() {
        var nbt = new class_2487();
        // The compound starts empty, so the result holds exactly what method_11007 writes into it.
        method_11007(nbt);
        return nbt;
    }

}
