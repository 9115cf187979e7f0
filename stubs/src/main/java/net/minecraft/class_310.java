// Stand-in for the game's MinecraftClient (yarn name).
package net.minecraft;

public class class_310 {
    public class_638 field_1687;
    public class_315 field_1690;
    public class_746 field_1724;
    public void method_1507(class_437 p0) {}
    public boolean method_1530() { return false; }
    public boolean method_1542() { return false; }
    public class_320 method_1548() { return null; }
    public static class_310 method_1551() { return null; }
    public boolean method_1589() { return false; }
    public void method_18096(class_437 p0) {}
    public void method_18099() {}
}
