// Stand-in for KubeJS's Tags: the item tags a stack's item is in.
package dev.latvian.mods.kubejs.util;

import java.util.stream.Stream;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_6862;

public class Tags {
    public static Stream<class_6862<class_1792>> byItemStack(class_1799 stack) {
        return stack.method_7909().method_40131().method_40228();
    }
}
