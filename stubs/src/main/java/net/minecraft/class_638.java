// Stand-in for the game's ClientWorld (yarn name): the world as the client sees it; the particles added go to its events log.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key, class_2874 dimension) {
        super(key, dimension, true);
    }

    public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        events.add("particle " + effect + " at " + x + " " + y + " " + z);
    }
}
