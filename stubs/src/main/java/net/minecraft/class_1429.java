// Stand-in for the game's AnimalEntity (yarn name): breeding food, love ticks and the player who fed it.
package net.minecraft;

import java.util.UUID;

public abstract class class_1429 extends class_1296 {
    public UUID field_6744;
    private int loveTicks;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6481(class_1799 stack) {
        // Always false in this stub, while the game's animals accept wheat.
        return false;
    }

    public boolean method_6482() {
        return loveTicks <= 0;
    }

    public int method_29270() {
        return loveTicks;
    }

    public void method_6476(int ticks) {
        loveTicks = ticks;
    }

    public void method_6477() {
        loveTicks = 0;
    }

    public boolean method_6479() {
        return loveTicks > 0;
    }

    public boolean method_6474(class_1429 other) {
        return other != this && other.getClass() == getClass() && method_6479() && other.method_6479();
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Neither breeding age nor client side is checked here, while the game checks both.
        if (method_6481(stack) && method_6482()) {
            if (!player.method_7337()) stack.method_7934(1);
            method_6476(600);
            field_6744 = player.method_5667();
            return class_1269.field_5812;
        }
        return super.method_5992(player, hand);
    }
}
