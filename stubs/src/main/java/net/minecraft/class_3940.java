// Stand-in for the game's BillboardParticle (yarn name): a particle with a size.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    /**
     * Fixed at 0.1 here; the game multiplies it by a random factor, giving between 0.1 and 0.2.
     */
    public float field_17867 = 0.1F;

    protected class_3940(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }
}
