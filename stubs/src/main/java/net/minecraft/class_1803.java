// Stand-in for the game's LingeringPotionItem (yarn name).
package net.minecraft;

public class class_1803 extends class_4537 {
    public class_1803(class_1792.class_1793 settings) {
        super(settings);
    }
}
