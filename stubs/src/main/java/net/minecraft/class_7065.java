// Stand-in for the game's WarningScreen (yarn name).
package net.minecraft;

public abstract class class_7065 extends class_437 {
    public void method_41160(int p0) {}
}
