// Stand-in for the game's ChatPreviewWarningScreen (yarn name).
package net.minecraft;

public class class_7483 extends class_7065 {
    public void method_44069() {}
}
