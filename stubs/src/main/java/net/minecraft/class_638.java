// Stand-in for the game's ClientWorld (yarn name): the world as the client sees it.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key, class_2874 dimension) {
        super(key, dimension, true);
    }
}
