// Stand-in for Apoli's PowerFactory: an id and how to make a power; an Instance writes the id and makes powers for entities.
package io.github.apace100.apoli.power.factory;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import java.util.function.BiFunction;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class PowerFactory<P extends Power> {
    private final class_2960 id;
    private final BiFunction<PowerType<P>, class_1309, P> constructor;

    public PowerFactory(class_2960 id, BiFunction<PowerType<P>, class_1309, P> constructor) {
        this.id = id;
        this.constructor = constructor;
    }

    public Instance createInstance() {
        return new Instance();
    }

    public class Instance {
        /**
         * Writes only the factory id in this stub, unlike Apoli, which also writes the instance's
         * data.
         */
        public void write(class_2540 buf) {
            buf.method_10812(id);
        }

        public P apply(PowerType<P> type, class_1309 entity) {
            return constructor.apply(type, entity);
        }
    }
}
