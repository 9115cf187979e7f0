// Stand-in for the game's SpawnGroup (yarn name): the groups the code and the stand-ins name (monster, creature, misc).
package net.minecraft;

public enum class_1311 {
    field_6302, field_6294, field_17715
}
