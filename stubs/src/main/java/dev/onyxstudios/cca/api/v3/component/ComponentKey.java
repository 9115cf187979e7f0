// Stand-in for Cardinal Components' ComponentKey (made by ComponentRegistry.getOrCreate): one component per provider, made on first get
// by the factory attached for the provider's kind; syncs are logged to the player.
package dev.onyxstudios.cca.api.v3.component;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;
import java.util.function.Function;
import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ComponentKey<C extends Component> {
    private static final List<ComponentKey<?>> KEYS = new ArrayList<>();
    private final class_2960 id;
    // By the provider class each factory was attached to.
    final Map<Class<?>, Function<Object, ? extends C>> factories = new LinkedHashMap<>();
    private final Map<Object, C> components = new WeakHashMap<>();

    ComponentKey(class_2960 id) {
        this.id = id;
        KEYS.add(this);
    }

    public class_2960 getId() {
        return id;
    }

    public synchronized C get(Object provider) {
        ComponentRegistry.initialize();
        return components.computeIfAbsent(provider, p -> factories.entrySet().stream().filter(f -> f.getKey().isInstance(p)).findFirst()
                .orElseThrow(() -> new NoSuchElementException(p + " has no component " + id)).getValue().apply(p));
    }

    /** Sends provider's component to its own player. */
    public void sync(Object provider) {
        // A provider that is not a server player, such as a world or a mob, syncs to no one here,
        // whereas Cardinal Components sends its component to each player tracking it.
        if (provider instanceof class_3222 player) syncWith(player, (ComponentProvider) player);
    }

    public void syncWith(class_3222 player, ComponentProvider provider) {
        String of = provider instanceof class_1297 entity ? entity.method_5820() : String.valueOf(provider);
        player.received.add("component sync " + id + " of " + of);
    }

    /** Writes provider's saved components under "cardinal_components", as the game saves an entity. */
    public static void writeAll(Object provider, class_2487 nbt) {
        class_2487 all = new class_2487();
        for (ComponentKey<?> key : KEYS) {
            Component component;
            synchronized (key) {
                component = key.components.get(provider);
            }
            if (component != null) {
                class_2487 tag = new class_2487();
                component.writeToNbt(tag);
                all.method_10566(key.id.toString(), tag);
            }
        }
        if (!all.method_10541().isEmpty()) nbt.method_10566("cardinal_components", all);
    }

    /** Reads provider's saved components back, once the component mod's start has made the keys. */
    public static void readAll(Object provider, class_2487 nbt) {
        ComponentRegistry.initialize();
        class_2487 all = nbt.method_10562("cardinal_components");
        for (ComponentKey<?> key : KEYS) {
            if (all.method_10545(key.id.toString())) key.get(provider).readFromNbt(all.method_10562(key.id.toString()));
        }
    }
}
