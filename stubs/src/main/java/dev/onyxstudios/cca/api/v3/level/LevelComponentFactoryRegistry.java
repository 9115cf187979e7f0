// Stand-in for Cardinal Components' LevelComponentFactoryRegistry: gives the level's properties (one per save) a component of a key.
package dev.onyxstudios.cca.api.v3.level;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentFactory;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import net.minecraft.class_5217;

public interface LevelComponentFactoryRegistry {
    <C extends Component> void register(ComponentKey<C> type, ComponentFactory<class_5217, ? extends C> factory);
}
