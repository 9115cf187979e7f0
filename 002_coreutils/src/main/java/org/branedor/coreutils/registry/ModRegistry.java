/*
 * Thin wrappers over class_2378 registration, plus namespace trimming for string IDs.
 */
package org.branedor.coreutils.registry;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class ModRegistry {
    /**
     * Cuts at the first colon: "mod:a:b" gives "a:b", and a string with no colon comes back as is.
     */
    public static String stripModID(String id) {
        if (!id.contains(":"))
            return id;
        return id.substring(id.indexOf(':') + 1);
    }

    public static class_1792 registerItem(class_2960 id, class_1792 item) {
        return class_2378.method_10230(class_2378.field_11142, id, item);
    }

    /**
     * Registers the block in field_11146, then a class_1747 of the passed block, with new
     * class_1792.class_1793 settings, in field_11142 under the same ID; returns the first call's
     * result.
     */
    public static class_2248 registerBlock(class_2960 id, class_2248 block) {
        // Register block
        class_2248 registeredBlock = class_2378.method_10230(class_2378.field_11146, id, block);

        // Register block item
        class_2378.method_10230(class_2378.field_11142, id, new class_1747(block, new class_1792.class_1793()));

        // Return block for further use
        return registeredBlock;
    }
}
