// Stand-in for Miskatonic Mysteries' MMStatusEffects: the effects the code gives, registered as miskatonicmysteries:<name>.
package com.miskatonicmysteries.common.registry;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_4081;

public class MMStatusEffects {
    public static final class_1291 MANIA = register("mania", class_4081.field_18272);
    public static final class_1291 EXOTIC_CRAVINGS = register("exotic_cravings", class_4081.field_18272);
    public static final class_1291 ULTRA_VIOLENCE = register("ultra_violence", class_4081.field_18271);

    private static class_1291 register(String name, class_4081 category) {
        return class_2378.method_10226(class_2378.field_11159, "miskatonicmysteries:" + name, new class_1291(category, 0));
    }
}
