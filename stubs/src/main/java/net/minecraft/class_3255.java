// Stand-in for the game's AbstractFileResourcePack (yarn name).
package net.minecraft;

import java.io.File;
import java.io.InputStream;

public abstract class class_3255 implements class_3262 {
    public File field_14181;
    public InputStream method_14391(String p0) { return null; }
    public boolean method_14393(String p0) { return false; }
    public void method_14394(String p0) {}
}
