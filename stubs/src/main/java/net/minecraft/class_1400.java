// Stand-in for the game's ActiveTargetGoal (yarn name).
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1405 {
}
