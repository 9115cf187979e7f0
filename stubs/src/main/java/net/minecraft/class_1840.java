// Stand-in for the game's WritableBookItem (yarn name).
package net.minecraft;

public class class_1840 extends class_1792 {
    public class_1840(class_1792.class_1793 settings) {
        super(settings);
    }
}
