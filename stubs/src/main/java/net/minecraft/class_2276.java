// Stand-in for the game's CarvedPumpkinBlock (yarn name).
package net.minecraft;

public class class_2276 extends class_2248 {
    public class_2276(class_4970.class_2251 settings) {
        super(settings);
    }
}
