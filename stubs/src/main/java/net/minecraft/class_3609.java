// Stand-in for the game's FlowableFluid (yarn name).
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    public class_3610 method_15729(boolean falling) {
        // The falling flag is ignored here; the game sets it on the returned state.
        return new class_3610(this, 8);
    }
}
