// Stand-in for Vinery's VineryEffects: the trippy effect, registered as vinery:trippy and fetched by id.
package satisfyu.vinery.registry;

import dev.architectury.registry.registries.RegistrySupplier;
import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;

public class VineryEffects {
    public static final RegistrySupplier<class_1291> TRIPPY = register("trippy");

    private static RegistrySupplier<class_1291> register(String name) {
        class_2960 id = new class_2960("vinery", name);
        class_2378.method_10230(class_2378.field_11159, id, new class_1291(class_4081.field_18272, 0));
        return () -> class_2378.field_11159.method_10223(id);
    }
}
