// Stand-in for the game's MatrixStack (yarn name): only how deep the pushes go; no transforms are kept.
package net.minecraft;

public class class_4587 {
    public int depth;

    public void method_22903() { depth++; }
    public void method_22909() { depth--; }
    public void method_22904(double x, double y, double z) {}
    public void method_22907(class_1158 rotation) {}
}
