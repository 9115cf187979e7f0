// Stand-in for Miskatonic Mysteries' MMRegistries: the registry of rites.
package com.miskatonicmysteries.common.registry;

import com.miskatonicmysteries.api.registry.Rite;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public class MMRegistries {
    public static final class_2378<Rite> RITES = new class_2378<>(class_5321.ofRegistry(new class_2960("miskatonicmysteries", "rites")));
}
