// Stand-in for the game's Screen (yarn name).
package net.minecraft;

public abstract class class_437 implements class_364 {
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    public void method_25419() {}
    public void method_25426() {}
    public class_364 method_37063(class_364 p0) { return null; }
}
