// Stand-in for Cardinal Components' WorldComponentInitializer: a "cardinal-components" entrypoint that attaches world components.
package dev.onyxstudios.cca.api.v3.world;

public interface WorldComponentInitializer {
    void registerWorldComponentFactories(WorldComponentFactoryRegistry registry);
}
