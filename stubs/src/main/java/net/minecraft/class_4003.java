// Stand-in for the game's SpriteBillboardParticle (yarn name): keeps the sprite provider it was given.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    public class_4002 sprites;

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    /**
     * The game picks a random sprite from the provider; this stub only keeps the provider.
     */
    public void method_18140(class_4002 sprites) { this.sprites = sprites; }
}
