// Stand-in for Origins' OriginRegistry: the origins by id; an origin the data would define is made on first lookup, one instance per id.
package io.github.apace100.origins.origin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_2960;

public class OriginRegistry {
    private static final Map<class_2960, Origin> ORIGINS = new ConcurrentHashMap<>(Map.of(Origin.EMPTY.getIdentifier(), Origin.EMPTY));

    public static Origin get(class_2960 id) {
        return ORIGINS.computeIfAbsent(id, Origin::new);
    }
}
