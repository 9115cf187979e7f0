// Stand-in for the game's MatrixStack (yarn name).
package net.minecraft;

public class class_4587 {
    public void method_22903() {}
    public void method_22904(double p0, double p1, double p2) {}
    public void method_22907(class_1158 p0) {}
    public void method_22909() {}
}
