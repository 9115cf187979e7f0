// Stand-in for the game's Ingredient (yarn name): the items a recipe slot or repair accepts.
package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

public class class_1856 implements Predicate<class_1799> {
    private final class_1935[] items;

    private class_1856(class_1935[] items) {
        this.items = items;
    }

    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(items);
    }

    public boolean method_8093(class_1799 stack) {
        // With no items this never matches, while the game's empty Ingredient matches an empty
        // stack.
        return stack != null && Arrays.stream(items).anyMatch(i -> i != null && stack.method_31574(i.method_8389()));
    }

    @Override
    public boolean test(class_1799 stack) {
        return method_8093(stack);
    }
}
