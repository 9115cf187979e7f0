// Stand-in for the game's ItemEntity (yarn name): a dropped stack, with its pickup delay.
package net.minecraft;

public class class_1542 extends class_1297 {
    static final class_1299<class_1542> TYPE = class_1299.register("item", (type, world) -> new class_1542(world, 0, 0, 0, class_1799.field_8037), null);
    private final class_1799 stack;
    public int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(TYPE, world);
        // No random starting velocity is set, while the game's constructor sets one.
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public void method_6988() {
        pickupDelay = 10;
    }
}
