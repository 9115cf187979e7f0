// Stand-in for Expanded Delight's main class: its item group.
package com.ianm1647.expandeddelight;

import net.fabricmc.fabric.api.client.itemgroup.FabricItemGroupBuilder;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class ExpandedDelight {
    /**
     * Its icon is empty, unlike the mod's.
     */
    public static final class_1761 GROUP = FabricItemGroupBuilder.build(new class_2960("expandeddelight", "main"), () -> class_1799.field_8037);
}
