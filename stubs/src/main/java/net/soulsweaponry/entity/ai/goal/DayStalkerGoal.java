// Stand-in for Souls Weaponry's DayStalkerGoal: the day stalker's attack goal (its attacks are not modelled).
package net.soulsweaponry.entity.ai.goal;

import net.minecraft.class_1352;

public class DayStalkerGoal extends class_1352 {
}
