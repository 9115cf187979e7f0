// Stand-in for the game's ScreenHandlerType (yarn name): a kind of screen; the two chest screens the code names (54 and 27 slots).
package net.minecraft;

public class class_3917<T extends class_1703> {
    public static final class_3917<class_1703> field_17327 = class_2378.method_10226(class_2378.field_17429, "generic_9x6", new class_3917<>(54));
    public static final class_3917<class_1703> field_18665 = class_2378.method_10226(class_2378.field_17429, "generic_9x3", new class_3917<>(27));
    public final int slots;

    public class_3917() {
        this(0);
    }

    private class_3917(int slots) {
        this.slots = slots;
    }
}
