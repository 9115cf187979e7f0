// Stand-in for Apoli's PowerTypeRegistry: the registered power types by id, in registration order.
package io.github.apace100.apoli.power;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_2960;

@SuppressWarnings("rawtypes")
public class PowerTypeRegistry {
    private static final Map<class_2960, PowerType> TYPES = new LinkedHashMap<>();

    public static <T extends PowerType<?>> T register(class_2960 id, T type) {
        TYPES.put(id, type);
        return type;
    }

    public static int size() {
        return TYPES.size();
    }

    public static Set<Map.Entry<class_2960, PowerType>> entries() {
        return TYPES.entrySet();
    }
}
