/*
 * A class_1289 subclass whose method_5564 ignores source, attacker, amplifier and proximity,
 * calling method_20803 with 0 and method_33572 with false on the target.
 */
package com.selvavia.elysium.effect;

import net.minecraft.class_1289;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

import org.jetbrains.annotations.Nullable;

public class ExtinguishStatusEffect extends class_1289 {

    public ExtinguishStatusEffect(class_4081 beneficial, int color) {
        super(beneficial, color);
    }

    public void method_5564(@Nullable class_1297 source, @Nullable class_1297 attacker, class_1309 target, int amplifier, double proximity) {
        target.method_20803(0);
        target.method_33572(false);

    }
}
