// Stand-in for the game's BowItem (yarn name): draw progress from use ticks, full after one second.
package net.minecraft;

public class class_1753 extends class_1811 {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }

    public static float method_7722(int useTicks) {
        // Linear here; the game's BowItem eases it as (f*f + 2f) / 3, capped at 1.
        return Math.min(useTicks / 20.0f, 1.0f);
    }
}
