// Stand-in for Mythic Mounts' MountGoals: the mount goals the code names (their own behaviour is not modelled).
package com.yahoo.chirpycricket.mythicmounts.entity.ai;

import net.minecraft.class_1352;

public class MountGoals {
    public static class MountGoToBlockGoal extends class_1352 {
    }

    public static class LookAtBlockGoal extends class_1352 {
    }

    public static class MountAttackWithOwnerGoal extends class_1352 {
    }

    public static class MountFollowTargetIfTamedGoal extends class_1352 {
    }

    public static class MountTrackOwnerAttackerGoal extends class_1352 {
    }

    public static class FlyRandomlyGoal extends class_1352 {
    }

    public static class MountFleeGoal extends class_1352 {
    }

    public static class MountAnimalMateGoal extends class_1352 {
    }
}
