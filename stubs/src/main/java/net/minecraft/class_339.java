// Stand-in for the game's ClickableWidget (yarn name): place, size, label and whether it is active.
package net.minecraft;

public abstract class class_339 implements class_364 {
    public int x, y, width, height;
    public boolean field_22763 = true;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }
}
