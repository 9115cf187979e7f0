// Stand-in for Origins' OriginComponent: the origin last set on each layer (null for a layer never set), saved as OriginLayers [{Layer, Origin}].
package io.github.apace100.origins.component;

import dev.onyxstudios.cca.api.v3.component.Component;
import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayer;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.origin.OriginRegistry;
import io.github.apace100.origins.registry.ModComponents;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;

/**
 * This is a concrete class here, while in Origins OriginComponent is an interface.
 */
public class OriginComponent implements Component {
    private final Object provider;
    private final Map<OriginLayer, Origin> origins = new LinkedHashMap<>();

    public OriginComponent(Object provider) {
        this.provider = provider;
    }

    public Map<OriginLayer, Origin> getOrigins() {
        return origins;
    }

    public Origin getOrigin(OriginLayer layer) {
        return origins.get(layer);
    }

    /**
     * This only stores the pair, while Origins also removes the old origin's powers and grants the
     * new origin's.
     */
    public void setOrigin(OriginLayer layer, Origin origin) {
        origins.put(layer, origin);
    }

    public void sync() {
        ModComponents.ORIGIN.sync(provider);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        origins.clear();
        for (var element : tag.method_10554("OriginLayers", 10)) {
            class_2487 entry = (class_2487) element;
            setOrigin(OriginLayers.getLayer(new class_2960(entry.method_10558("Layer"))), OriginRegistry.get(new class_2960(entry.method_10558("Origin"))));
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        class_2499 list = new class_2499();
        origins.forEach((layer, origin) -> {
            class_2487 entry = new class_2487();
            entry.method_10582("Layer", layer.getIdentifier().toString());
            entry.method_10582("Origin", origin.getIdentifier().toString());
            list.add(entry);
        });
        tag.method_10566("OriginLayers", list);
    }
}
