// Stand-in for the game's Fluids (yarn name): no fluid and water, in the fluid registry.
package net.minecraft;

public class class_3612 {
    static final class_2378<class_3611> REGISTRY = new class_2378<>(class_5321.ofRegistry(new class_2960("fluid")));
    public static final class_3611 EMPTY = class_2378.method_10226(REGISTRY, "empty", new class_3611() {
    });
    public static final class_3609 field_15910 = class_2378.method_10226(REGISTRY, "water", new class_3609() {
    });
}
