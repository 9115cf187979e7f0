// Stand-in for the game's ClickableWidget (yarn name).
package net.minecraft;

public abstract class class_339 {
    public boolean field_22763;
    public void method_25355(class_2561 p0) {}
}
