// Stand-in for the game's ButtonWidget (yarn name): a widget whose press runs its action.
package net.minecraft;

public class class_4185 extends class_339 {
    private final PressAction onPress;

    public class_4185(int x, int y, int width, int height, class_2561 message, PressAction onPress) {
        this(x, y, width, height, message, onPress, null);
    }

    public class_4185(int x, int y, int width, int height, class_2561 message, PressAction onPress, class_5316 tooltipSupplier) {
        super(x, y, width, height, message);
        // The tooltip supplier is dropped here; the game keeps it to draw the button's tooltip.
        this.onPress = onPress;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public interface PressAction {
        void onPress(class_4185 button);
    }

    public interface class_5316 {
    }
}
