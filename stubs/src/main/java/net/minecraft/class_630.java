// Stand-in for the game's ModelPart (yarn name).
package net.minecraft;

public class class_630 {
    public void method_22698(class_4587 p0, class_4588 p1, int p2, int p3) {}
    public void method_22699(class_4587 p0, class_4588 p1, int p2, int p3, float p4, float p5, float p6, float p7) {}
    public class_630 method_32086(String p0) { return null; }
}
