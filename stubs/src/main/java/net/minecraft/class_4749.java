// Stand-in for the game's MultiplayerWarningScreen (yarn name).
package net.minecraft;

public class class_4749 extends class_7065 {
    public class_4749(class_437 parent) {
        super(class_2561.method_43471("multiplayerWarning.header"), class_2561.method_43471("multiplayerWarning.message"), class_2561.method_43470(""));
    }
}
