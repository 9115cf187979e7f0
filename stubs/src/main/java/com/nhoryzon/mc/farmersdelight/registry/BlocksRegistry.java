// Stand-in for Farmer's Delight's BlocksRegistry: the rich soil block, registered as farmersdelight:rich_soil and fetched by id.
package com.nhoryzon.mc.farmersdelight.registry;

import java.util.function.Supplier;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;

public class BlocksRegistry {
    public static final Supplier<class_2248> RICH_SOIL = register("rich_soil");

    private static Supplier<class_2248> register(String name) {
        class_2960 id = new class_2960("farmersdelight", name);
        class_2378.method_10230(class_2378.field_11146, id, new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914)));
        return () -> class_2378.field_11146.method_10223(id);
    }
}
