/*
 * Builds class_6862 tag keys from IDs, under class_2378.field_25108 for class_1792 and under
 * field_25105 for class_2248; each call makes a new key.
 */
package org.branedor.coreutils.registry;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;

import org.jetbrains.annotations.NotNull;

public class TagAPI {

    public static class_6862<class_1792> itemTagOf(@NotNull class_2960 id) {
        return class_6862.method_40092(class_2378.field_25108, id);
    }

    /**
     * String overloads parse the ID with the class_2960 constructor, then build the key exactly as
     * the class_2960 overloads do.
     */
    public static class_6862<class_1792> itemTagOf(@NotNull String id) {
        return class_6862.method_40092(class_2378.field_25108, new class_2960(id));
    }

    public static class_6862<class_2248> blockTagOf(@NotNull class_2960 id) {
        return class_6862.method_40092(class_2378.field_25105, id);
    }

    public static class_6862<class_2248> blockTagOf(@NotNull String id) {
        return class_6862.method_40092(class_2378.field_25105, new class_2960(id));
    }
}
