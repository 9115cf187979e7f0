// Stand-in for Fabric API's ParticleFactoryRegistry: the factory registered for each particle type.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2394;
import net.minecraft.class_707;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2394, PendingParticleFactory<?>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * The factory is only stored here; Fabric API creates it itself with the sprites loaded for
     * the type.
     */
    public <T extends class_2394> void register(T type, PendingParticleFactory<T> factory) {
        factories.put(type, factory);
    }

    /** The factory registered for the type, or null. */
    @SuppressWarnings("unchecked")
    public <T extends class_2394> PendingParticleFactory<T> get(T type) {
        return (PendingParticleFactory<T>) factories.get(type);
    }

    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
