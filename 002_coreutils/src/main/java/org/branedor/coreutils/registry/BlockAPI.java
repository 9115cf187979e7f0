/*
 * Static lookups between class_2248 values and their class_2960 IDs in class_2378.field_11146,
 * plus builders and tests for class_6862 tag keys; nothing is cached, so each call reads the
 * registries as they stand.
 */
package org.branedor.coreutils.registry;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;

import org.jetbrains.annotations.NotNull;

public class BlockAPI {

    public static class_2960 getID(@NotNull class_2248 block) {
        return class_2378.field_11146.method_10221(block);
    }

    public static class_2248 blockOf(@NotNull class_2960 id) {
        return class_2378.field_11146.method_10223(id);
    }

    /**
     * Parses the string into a class_2960 and reuses the ID overload, so both forms resolve the
     * same way.
     */
    public static class_2248 blockOf(@NotNull String id) {
        return blockOf(new class_2960(id));
    }

    public static Set<class_6862<class_1792>> getTags(@NotNull class_1799 itemStack) {
        return itemStack.method_7909().method_40131().method_40228().collect(Collectors.toSet());
    }

    public static Set<class_6862<class_1792>> getTags(@NotNull class_1792 item) {
        return item.method_40131().method_40228().collect(Collectors.toSet());
    }

    public static class_6862<class_2248> tagOf(@NotNull class_2960 id) {
        return class_6862.method_40092(class_2378.field_25105, id);
    }

    public static class_6862<class_2248> tagOf(@NotNull String id) {
        return class_6862.method_40092(class_2378.field_25105, new class_2960(id));
    }

    /**
     * Builds the key under field_25108, as ItemAPI.tagOf does, not under the field_25105 that
     * tagOf here uses, and tests it against the stack.
     */
    public static boolean hasTag(@NotNull class_1799 itemStack, @NotNull class_2960 id) {
        return itemStack.method_31573(class_6862.method_40092(class_2378.field_25108, id));
    }

    /**
     * Stops at the first tag the state matches; an empty set gives false.
     */
    public static boolean hasTag(@NotNull class_2680 blockState, @NotNull Set<class_6862<class_2248>> tags) {
        for (class_6862<class_2248> tag : tags) {
            if (blockState.method_26164(tag)) {
                return true;
            }
        }

        return false;
    }
}
