// Stand-in for Origins' OriginLayers: the layers by id; a layer the data would define is made on first lookup, one instance per id.
package io.github.apace100.origins.origin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_2960;

public class OriginLayers {
    private static final Map<class_2960, OriginLayer> LAYERS = new ConcurrentHashMap<>();

    public static OriginLayer getLayer(class_2960 id) {
        return LAYERS.computeIfAbsent(id, OriginLayer::new);
    }
}
