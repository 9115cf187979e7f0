// Stand-in for the game's TrackTargetGoal (yarn name).
package net.minecraft;

public abstract class class_1405 extends class_1352 {
    public class_1308 field_6660;
}
