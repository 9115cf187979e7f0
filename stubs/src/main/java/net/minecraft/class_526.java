// Stand-in for the game's SelectWorldScreen (yarn name): opened over a parent screen.
package net.minecraft;

public class class_526 extends class_437 {
    public class_526(class_437 parent) {
        super(class_2561.method_43471("selectWorld.title"));
    }
}
