// Stand-in for the game's Screen (yarn name): title, client, size and the widgets added; nothing is drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364 {
    public final class_2561 title;
    public final List<class_364> children = new ArrayList<>();
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** What the game does when the screen is shown: keeps client and size, drops the old widgets, runs method_25426. */
    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    public void method_25419() {
        if (field_22787 != null) field_22787.method_1507(null);
    }

    protected <T extends class_364> T method_37063(T child) {
        // The game also adds the widget to its drawable and selectable lists; only children gets
        // it here.
        children.add(child);
        return child;
    }
}
