// Stand-in for the game's RealmsMainScreen (yarn name): opened over a parent screen.
package net.minecraft;

public class class_4325 extends class_437 {
    /**
     * The parent is ignored here; the game keeps it to return to.
     */
    public class_4325(class_437 parent) {
        super(class_2561.method_43471("mco.title"));
    }
}
