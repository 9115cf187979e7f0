// Stand-in for the game's Particle (yarn name).
package net.minecraft;

public abstract class class_703 {
    public float field_3844;
    public int field_3847;
    public double field_3850;
    public double field_3852;
    public int field_3866;
    public double field_3869;
    public float field_28786;
    public int method_3068(float p0) { return 0; }
    public void method_3070() {}
    public void method_3080(float p0, float p1) {}
    public void method_3083(float p0) {}
    public class_3999 method_18122() { return null; }
    public void method_34753(double p0, double p1, double p2) {}
}
