// Stand-in for Numismatic Overhaul's ModComponents: the currency component key, which every player has.
package com.glisco.numismaticoverhaul;

import com.glisco.numismaticoverhaul.currency.CurrencyComponent;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

public class ModComponents implements EntityComponentInitializer {
    public static final ComponentKey<CurrencyComponent> CURRENCY = ComponentRegistry.getOrCreate(new class_2960("numismaticoverhaul", "currency"), CurrencyComponent.class);

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        registry.registerFor(class_1657.class, CURRENCY, player -> new CurrencyComponent());
    }
}
