// Stand-in for Trinkets' TrinketsApi: every living entity has one trinket component (trinkets:trinkets).
package dev.emi.trinkets.api;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import java.util.Optional;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class TrinketsApi implements EntityComponentInitializer {
    private static final ComponentKey<TrinketComponent> TRINKETS = ComponentRegistry.getOrCreate(new class_2960("trinkets", "trinkets"), TrinketComponent.class);

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        registry.registerFor(class_1309.class, TRINKETS, TrinketComponent::new);
    }

    public static Optional<TrinketComponent> getTrinketComponent(class_1309 entity) {
        // Never empty here, because the key's get makes the component on the first call or throws
        // if no factory is attached; Trinkets' own call can return an empty Optional.
        return Optional.of(TRINKETS.get(entity));
    }
}
