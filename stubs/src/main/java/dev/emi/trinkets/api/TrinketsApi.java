// Stand-in for Trinkets' TrinketsApi: every living entity has one trinket component.
package dev.emi.trinkets.api;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import java.util.Optional;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class TrinketsApi {
    private static final ComponentKey<TrinketComponent> TRINKETS = new ComponentKey<>(new class_2960("trinkets", "trinkets"), entity -> new TrinketComponent((class_1309) entity));

    public static Optional<TrinketComponent> getTrinketComponent(class_1309 entity) {
        return Optional.of(TRINKETS.get(entity));
    }
}
