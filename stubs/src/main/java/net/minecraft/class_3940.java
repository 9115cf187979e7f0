// Stand-in for the game's BillboardParticle (yarn name).
package net.minecraft;

public abstract class class_3940 extends class_703 {
    public float field_17867;
}
