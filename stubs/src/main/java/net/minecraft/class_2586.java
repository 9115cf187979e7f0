// Stand-in for the game's BlockEntity (yarn name): the data a block keeps at a position of a world.
package net.minecraft;

public abstract class class_2586 {
    protected final class_2338 pos;
    protected class_2680 cachedState;
    protected class_1937 world;

    protected class_2586(class_2338 pos, class_2680 state) {
        this.pos = pos;
        this.cachedState = state;
    }

    public class_1937 method_10997() {
        return world;
    }

    public void setWorld(class_1937 world) {
        this.world = world;
    }

    public class_2680 getCachedState() {
        return cachedState;
    }

    protected void method_11007(class_2487 nbt) {
    }

    public class_2487 method_16887() {
        return new class_2487();
    }
}
