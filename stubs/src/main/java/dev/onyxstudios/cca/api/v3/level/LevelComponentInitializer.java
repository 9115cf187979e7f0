// Stand-in for Cardinal Components' LevelComponentInitializer: a "cardinal-components" entrypoint that attaches level components.
package dev.onyxstudios.cca.api.v3.level;

public interface LevelComponentInitializer {
    void registerLevelComponentFactories(LevelComponentFactoryRegistry registry);
}
