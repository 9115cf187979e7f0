// Stand-in for the game's HandledScreens (yarn name): the screen provider registered for each screen handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437 & class_3936<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        // A second provider for the same type replaces the first here; the game throws
        // IllegalStateException on a duplicate.
        PROVIDERS.put(type, provider);
    }

    /** The screen the registered provider makes for a handler of this type, or null if none is registered. */
    @SuppressWarnings("unchecked")
    public static <M extends class_1703> class_437 create(class_3917<M> type, M handler, class_1661 inventory, class_2561 title) {
        class_3930<M, ?> provider = (class_3930<M, ?>) PROVIDERS.get(type);
        return provider == null ? null : provider.create(handler, inventory, title);
    }

    public interface class_3930<M extends class_1703, U extends class_437 & class_3936<M>> {
        U create(M handler, class_1661 inventory, class_2561 title);
    }
}
