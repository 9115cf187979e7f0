// Stand-in for the game's ConsumeItemCriterion (yarn name).
package net.minecraft;

public class class_2010 extends class_4558 {
    /**
     * Empty here, while the game fires this criterion for the player's advancements.
     */
    public void method_8821(class_3222 p0, class_1799 p1) {}
}
