/*
 * Finds a server's class_3218 by wrapping a class_2960 in a class_5321 key under
 * class_2378.field_25298 and passing it to method_3847.
 */
package org.branedor.coreutils.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public class WorldAPI {
    public static class_3218 getDim(MinecraftServer server, class_2960 id) {
        return server.method_3847(class_5321.method_29179(class_2378.field_25298, id));
    }
}
