// Stand-in for the game's AbstractFileResourcePack (yarn name): a pack read from a base file by file names.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class class_3255 implements class_3262 {
    protected final File field_14181;

    protected class_3255(File base) {
        this.field_14181 = base;
    }

    protected abstract InputStream method_14391(String name) throws IOException;
    protected abstract boolean method_14393(String name);

    protected void method_14394(String namespace) {
        // The game logs this as a warning through its logger; this stub prints to standard error
        // instead.
        System.err.println("Ignored non-lowercase namespace " + namespace + " in " + field_14181);
    }

    @Override
    public String method_14409() {
        return field_14181.getName();
    }
}
