// Stand-in for Origins' ModComponents: the origin component key (origins:origin).
package io.github.apace100.origins.registry;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import io.github.apace100.origins.component.OriginComponent;
import net.minecraft.class_2960;

public class ModComponents {
    public static final ComponentKey<OriginComponent> ORIGIN = new ComponentKey<>(new class_2960("origins", "origin"), OriginComponent::new);
}
