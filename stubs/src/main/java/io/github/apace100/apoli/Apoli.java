// Stand-in for Apoli's main class: only its component part, which gives every living entity its power holder (apoli:powers).
package io.github.apace100.apoli;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import io.github.apace100.apoli.component.PowerHolderComponent;
import net.minecraft.class_1309;

public class Apoli implements EntityComponentInitializer {
    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        registry.registerFor(class_1309.class, PowerHolderComponent.KEY, PowerHolderComponent::new);
    }
}
