// Stand-in for the game's FluidState (yarn name): a fluid and its level (8 for a source, 0 for no fluid).
package net.minecraft;

public class class_3610 {
    public static final class_3610 EMPTY = new class_3610(class_3612.EMPTY, 0);
    private final class_3611 fluid;
    private final int level;

    public class_3610(class_3611 fluid, int level) {
        this.fluid = fluid;
        this.level = level;
    }

    public int method_15761() {
        return level;
    }

    public boolean isEmpty() {
        return fluid == class_3612.EMPTY;
    }

    public boolean method_15767(class_6862<class_3611> tag) {
        return class_3612.REGISTRY.isIn(fluid, tag);
    }
}
