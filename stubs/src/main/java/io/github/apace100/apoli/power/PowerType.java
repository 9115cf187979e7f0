// Stand-in for Apoli's PowerType: an id and the factory instance that makes its powers; name/description keys from the id.
package io.github.apace100.apoli.power;

import io.github.apace100.apoli.power.factory.PowerFactory;
import net.minecraft.class_2960;

public class PowerType<T extends Power> {
    private final class_2960 id;
    private final PowerFactory<T>.Instance factory;

    public PowerType(class_2960 id, PowerFactory<T>.Instance factory) {
        this.id = id;
        this.factory = factory;
    }

    public class_2960 getIdentifier() {
        return id;
    }

    public PowerFactory<T>.Instance getFactory() {
        return factory;
    }

    public String getOrCreateNameTranslationKey() {
        return "power." + id.method_12836() + "." + id.method_12832() + ".name";
    }

    public String getOrCreateDescriptionTranslationKey() {
        return "power." + id.method_12836() + "." + id.method_12832() + ".description";
    }

    /**
     * Always false in this stub, unlike Apoli, where a type can be marked hidden.
     */
    public boolean isHidden() {
        return false;
    }
}
