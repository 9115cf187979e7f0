/*
 * Static helpers for class_1792 items and class_1799 stacks: ID lookups in class_2378.field_11142,
 * stack creation from an ID or item, and tag key building and testing. The String overloads parse
 * into class_2960 and reach the same lookups.
 */
package org.branedor.coreutils.registry;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;

import org.jetbrains.annotations.NotNull;

public class ItemAPI {

    /**
     * A stack's ID is that of its item from method_7909, so the count and any other stack data
     * play no part.
     */
    public static class_2960 getID(@NotNull class_1799 itemStack) {
        return class_2378.field_11142.method_10221(itemStack.method_7909());
    }

    public static class_2960 getID(@NotNull class_1792 item) {
        return class_2378.field_11142.method_10221(item);
    }

    public static class_1792 itemOf(@NotNull class_2960 id) {
        return class_2378.field_11142.method_10223(id);
    }

    public static class_1792 itemOf(@NotNull String id) {
        return itemOf(new class_2960(id));
    }

    /**
     * The count is passed on unchecked, and the item comes from itemOf, so whatever that lookup
     * returns for an unknown ID is what the new stack wraps.
     */
    public static class_1799 stackOf(@NotNull class_2960 id, int count) {
        return new class_1799(itemOf(id), count);
    }

    public static class_1799 stackOf(@NotNull String id, int count) {
        return new class_1799(itemOf(id), count);
    }

    public static class_1799 stackOf(@NotNull class_1792 item, int count) {
        return new class_1799(item, count);
    }

    /**
     * The tags are collected at call time into a Set, so the result is a snapshot holding each key
     * once.
     */
    public static Set<class_6862<class_1792>> getTags(@NotNull class_1799 itemStack) {
        return itemStack.method_7909().method_40131().method_40228().collect(Collectors.toSet());
    }

    public static Set<class_6862<class_1792>> getTags(@NotNull class_1792 item) {
        return item.method_40131().method_40228().collect(Collectors.toSet());
    }

    public static class_6862<class_1792> tagOf(@NotNull class_2960 id) {
        return class_6862.method_40092(class_2378.field_25108, id);
    }

    public static class_6862<class_1792> tagOf(@NotNull String id) {
        return class_6862.method_40092(class_2378.field_25108, new class_2960(id));
    }

    public static boolean hasTag(@NotNull class_1799 itemStack, @NotNull class_2960 id) {
        return itemStack.method_31573(class_6862.method_40092(class_2378.field_25108, id));
    }

    /**
     * Returns true at the first matching tag; an empty set gives false.
     */
    public static boolean hasTag(@NotNull class_1799 itemStack, @NotNull Set<class_6862<class_1792>> tags) {
        for (class_6862<class_1792> tag : tags) {
            if (itemStack.method_31573(tag)) {
                return true;
            }
        }

        return false;
    }
}
