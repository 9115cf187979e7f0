// Stand-in for Apoli's PowerHolderComponent: the powers an entity holds, one per type, made by the type's factory when added.
package io.github.apace100.apoli.component;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

public class PowerHolderComponent implements Component {
    public static final ComponentKey<PowerHolderComponent> KEY = ComponentRegistry.getOrCreate(new class_2960("apoli", "powers"), PowerHolderComponent.class);
    private final Object provider;
    private final Map<PowerType<?>, Power> powers = new LinkedHashMap<>();

    public PowerHolderComponent(Object provider) {
        this.provider = provider;
    }

    public boolean hasPower(PowerType<?> type) {
        return powers.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T extends Power> T getPower(PowerType<T> type) {
        return (T) powers.get(type);
    }

    public <T extends Power> T addPower(PowerType<T> type) {
        T power = getPower(type);
        if (power == null) powers.put(type, power = type.getFactory().apply(type, (class_1309) provider));
        return power;
    }

    public static void sync(class_1297 entity) {
        KEY.sync(entity);
    }

    /**
     * Ignores the type and syncs the whole component in this stub, unlike Apoli, which sends only
     * that power.
     */
    public static void syncPower(class_1297 entity, PowerType<?> type) {
        KEY.sync(entity);
    }

    // Not saved here: no job reads it back.
    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
