// Stand-in for the game's LivingEntityRenderer (yarn name).
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    public boolean method_4046(class_3887 p0) { return false; }
}
