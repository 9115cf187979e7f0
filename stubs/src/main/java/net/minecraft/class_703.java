// Stand-in for the game's Particle (yarn name): position, velocity, age and lifetime, alpha; a tick only ages it (no motion).
package net.minecraft;

public abstract class class_703 {
    protected final class_638 world;
    public double x, y, z;
    public double field_3852, field_3869, field_3850;
    public int field_3866, field_3847;
    public float field_3844, field_28786 = 0.98F;
    public boolean field_28787, dead;
    public float alpha = 1.0F;

    protected class_703(class_638 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        method_34753(velocityX, velocityY, velocityZ);
    }

    public void method_3070() {
        if (field_3866++ >= field_3847) dead = true;
    }

    public void method_34753(double velocityX, double velocityY, double velocityZ) {
        field_3852 = velocityX;
        field_3869 = velocityY;
        field_3850 = velocityZ;
    }

    public void method_3083(float alpha) { this.alpha = alpha; }
    public void method_3080(float spacingXZ, float spacingY) {}
    /**
     * This always gives 0 here, while the game reads the world's light at the particle's position.
     */
    public int method_3068(float tint) { return 0; }
    public abstract class_3999 method_18122();
}
