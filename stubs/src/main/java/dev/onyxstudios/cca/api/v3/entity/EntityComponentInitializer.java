// Stand-in for Cardinal Components' EntityComponentInitializer: a "cardinal-components" entrypoint that attaches entity components.
package dev.onyxstudios.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
