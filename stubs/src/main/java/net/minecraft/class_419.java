// Stand-in for the game's DisconnectedScreen (yarn name): the title and the reason the client was disconnected.
package net.minecraft;

public class class_419 extends class_437 {
    public final class_2561 reason;

    public class_419(class_437 parent, class_2561 title, class_2561 reason) {
        super(title);
        this.reason = reason;
    }
}
