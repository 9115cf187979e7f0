// Stand-in for the game's Model (yarn name).
package net.minecraft;

public abstract class class_3879 {
    public void method_2828(class_4587 p0, class_4588 p1, int p2, int p3, float p4, float p5, float p6, float p7) {}
}
