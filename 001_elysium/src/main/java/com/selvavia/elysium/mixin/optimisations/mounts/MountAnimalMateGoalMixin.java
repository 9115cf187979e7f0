package com.selvavia.elysium.mixin.optimisations.mounts;

import com.yahoo.chirpycricket.mythicmounts.entity.ai.MountGoals;

import net.minecraft.class_1352;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Babies are inhibited: the mate goal never starts.
 */
@Mixin(MountGoals.MountAnimalMateGoal.class)
abstract public class MountAnimalMateGoalMixin extends class_1352 {
	/**
	 * Always false, whatever the state of the mount.
	 */
	public boolean method_6264() {
		return false;
	}
}
