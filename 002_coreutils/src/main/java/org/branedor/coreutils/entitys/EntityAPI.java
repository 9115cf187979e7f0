/*
 * Two one-line helpers that each derive a class_2960 value from an entity; getDim accepts only
 * class_1309 entities, and getID accepts any class_1297.
 */
package org.branedor.coreutils.entitys;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class EntityAPI {
    public static class_2960 getID(class_1297 entity) {
        return class_2378.field_11145.method_10221(entity.method_5864());
    }

    public static class_2960 getDim(class_1309 entity) {
        return entity.field_6002.method_27983().method_29177();
    }
}
