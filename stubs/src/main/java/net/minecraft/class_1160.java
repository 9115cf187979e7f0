// Stand-in for the game's Vec3f (yarn name).
package net.minecraft;

public class class_1160 {
    public static class_1160 field_20703;
    public static class_1160 field_20705;
    public static class_1160 field_20707;
    public class_1158 method_23214(float p0) { return null; }
}
