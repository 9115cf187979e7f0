// Stand-in for the game's PersistentState (yarn name): data saved with the world when marked dirty.
package net.minecraft;

import java.io.File;
import java.io.IOException;

public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt);

    public void method_80() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void save(File file) {
        if (!dirty) return;
        class_2487 root = new class_2487();
        root.method_10566("data", method_75(new class_2487()));
        try {
            file.getParentFile().mkdirs();
            class_2507.writeCompressed(root, file);
        } catch (IOException e) {
            // The game logs this failure and still clears dirty; here it throws and dirty stays
            // set.
            throw new IllegalStateException("Could not save data " + this, e);
        }
        dirty = false;
    }
}
