// Stand-in for the game's DataTracker (yarn name).
package net.minecraft;

public class class_2945 {
    public void method_12778(class_2940 p0, Object p1) {}
    public void method_12784(class_2940 p0, Object p1) {}
    public Object method_12789(class_2940 p0) { return null; }
    public static class_2940 method_12791(Class p0, class_2941 p1) { return null; }
}
