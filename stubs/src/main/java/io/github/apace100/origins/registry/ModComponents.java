// Stand-in for Origins' ModComponents: the origin component key (origins:origin), which every player has.
package io.github.apace100.origins.registry;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import io.github.apace100.origins.component.OriginComponent;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

public class ModComponents implements EntityComponentInitializer {
    public static final ComponentKey<OriginComponent> ORIGIN = ComponentRegistry.getOrCreate(new class_2960("origins", "origin"), OriginComponent.class);

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        // Origins copies this component over respawns with ALWAYS_COPY, but this registration sets
        // no copy strategy.
        registry.registerFor(class_1657.class, ORIGIN, OriginComponent::new);
    }
}
