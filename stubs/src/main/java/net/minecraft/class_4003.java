// Stand-in for the game's SpriteBillboardParticle (yarn name).
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    public void method_18140(class_4002 p0) {}
}
