// Stand-in for the game's WarningScreen (yarn name): a header, a message and the buttons method_41160 adds.
package net.minecraft;

public abstract class class_7065 extends class_437 {
    protected class_7065(class_2561 header, class_2561 message, class_2561 narratedText) {
        super(header);
    }

    /**
     * This is empty here, while the game declares it abstract so that each warning screen adds its
     * own buttons.
     */
    protected void method_41160(int yOffset) {}
}
