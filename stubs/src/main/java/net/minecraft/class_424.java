// Stand-in for the game's MessageScreen (yarn name): a screen showing one message.
package net.minecraft;

public class class_424 extends class_437 {
    public class_424(class_2561 text) {
        super(text);
    }
}
