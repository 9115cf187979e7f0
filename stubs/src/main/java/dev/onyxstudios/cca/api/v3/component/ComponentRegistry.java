// Stand-in for Cardinal Components' ComponentRegistry: one key per component id. On the first get it does the component mod's part of
// the start: it runs the initializers declared under the "cardinal-components" entrypoint, which attach the keys' factories to
// entities, worlds and level properties.
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.level.LevelComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.level.LevelComponentInitializer;
import dev.onyxstudios.cca.api.v3.world.WorldComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.world.WorldComponentInitializer;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5217;

/**
 * getOrCreate returns the same key for an id whatever class is asked for; initialize sets its flag
 * before looping, so a second or reentrant call returns at once, and a later factory for the same
 * key and target class replaces the earlier one in the key's factories.
 */
public final class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new HashMap<>();
    private static boolean initialized;

    @SuppressWarnings("unchecked")
    public static synchronized <C extends Component> ComponentKey<C> getOrCreate(class_2960 componentId, Class<C> componentClass) {
        return (ComponentKey<C>) KEYS.computeIfAbsent(componentId, ComponentKey::new);
    }

    static synchronized void initialize() {
        if (initialized) return;
        initialized = true;
        for (Object init : FabricLoader.getInstance().getEntrypoints("cardinal-components", Object.class)) {
            if (init instanceof EntityComponentInitializer entity) entity.registerEntityComponentFactories(new EntityComponentFactoryRegistry() {
                @Override
                public <C extends Component, E extends class_1297> void registerFor(Class<E> target, ComponentKey<C> type, ComponentFactory<E, ? extends C> factory) {
                    attach(type, target, factory);
                }
            });
            if (init instanceof WorldComponentInitializer world) world.registerWorldComponentFactories(new WorldComponentFactoryRegistry() {
                @Override
                public <C extends Component> void register(ComponentKey<C> type, ComponentFactory<class_1937, ? extends C> factory) {
                    attach(type, class_1937.class, factory);
                }
            });
            if (init instanceof LevelComponentInitializer level) level.registerLevelComponentFactories(new LevelComponentFactoryRegistry() {
                @Override
                public <C extends Component> void register(ComponentKey<C> type, ComponentFactory<class_5217, ? extends C> factory) {
                    attach(type, class_5217.class, factory);
                }
            });
        }
    }

    private static <C extends Component, P> void attach(ComponentKey<C> key, Class<P> target, ComponentFactory<P, ? extends C> factory) {
        key.factories.put(target, provider -> factory.createComponent(target.cast(provider)));
    }
}
