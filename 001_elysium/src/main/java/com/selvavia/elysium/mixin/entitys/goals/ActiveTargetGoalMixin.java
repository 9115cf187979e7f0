/*
 * Declares a mixin on class_1400 that adds no members or injections.
 */
package com.selvavia.elysium.mixin.entitys.goals;

import net.minecraft.class_1400;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1400.class)
public class ActiveTargetGoalMixin {
}
