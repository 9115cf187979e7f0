/*
 * Stops each listed MountGoals goal from starting: one injection is applied to every target class,
 * and canStart answers false before its own checks run, so these goals never become active through
 * canStart.
 */
package com.selvavia.elysium.mixin.optimisations.mounts;

import com.yahoo.chirpycricket.mythicmounts.entity.ai.MountGoals;

import net.minecraft.class_1352;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({
		MountGoals.MountGoToBlockGoal.class,
		MountGoals.LookAtBlockGoal.class,
		MountGoals.MountAttackWithOwnerGoal.class,
		MountGoals.MountFollowTargetIfTamedGoal.class,
		MountGoals.MountTrackOwnerAttackerGoal.class,
		MountGoals.FlyRandomlyGoal.class,
		MountGoals.MountFleeGoal.class,
		MountGoals.MountTrackOwnerAttackerGoal.class
})
abstract public class BlockMountGoalStartGoalMixin extends class_1352 {

	// Because the value is set at the head, none of the original canStart work is done for any of
	// the targets.
	@Inject(method = "canStart", at = @At("HEAD"), cancellable = true)
	public void elysium$avoidLaggyGoal(CallbackInfoReturnable<Boolean> cir) {
		cir.setReturnValue(false);
	}

}
