// Stand-in for the game's PersistentStateManager (no yarn name in the table): saved states by id, read from and written to
// <folder>/<id>.dat in the game's NBT file format.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final File folder;
    private final Map<String, class_18> states = new LinkedHashMap<>();

    public class_26(File folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        class_18 state = states.get(id);
        if (state == null) {
            File file = new File(folder, id + ".dat");
            // A file that fails to load throws here; the game logs the error and uses the
            // supplier's new state instead.
            try {
                state = file.exists() ? readFunction.apply(class_2507.method_30613(file).method_10562("data")) : supplier.get();
            } catch (IOException e) {
                throw new IllegalStateException("Error loading saved data: " + id, e);
            }
            states.put(id, state);
        }
        return (T) state;
    }

    public void save() {
        states.forEach((id, state) -> state.save(new File(folder, id + ".dat")));
    }
}
