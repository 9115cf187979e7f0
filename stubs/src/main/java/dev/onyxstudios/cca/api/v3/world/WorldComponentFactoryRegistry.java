// Stand-in for Cardinal Components' WorldComponentFactoryRegistry: gives every world a component of a key.
package dev.onyxstudios.cca.api.v3.world;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentFactory;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import net.minecraft.class_1937;

public interface WorldComponentFactoryRegistry {
    <C extends Component> void register(ComponentKey<C> type, ComponentFactory<class_1937, ? extends C> factory);
}
