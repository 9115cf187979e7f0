// Stand-in for the game's ItemCooldownManager (yarn name): per item, the tick its cooldown ends; ticks with its player.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1792 item) {
        return ends.getOrDefault(item, 0) > tick;
    }

    public void method_7906(class_1792 item, int duration) {
        ends.put(item, tick + duration);
    }

    public void update() {
        tick++;
    }
}
