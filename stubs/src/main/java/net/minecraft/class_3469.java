// Stand-in for the game's StatHandler (yarn name): stat values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3469 {
    protected final Map<Object, Integer> values = new HashMap<>();

    public void increaseStat(class_1657 player, Object stat, int amount) {
        // Sums past Integer.MAX_VALUE wrap here; the game caps the total at Integer.MAX_VALUE.
        values.merge(stat, amount, Integer::sum);
    }

    public int getStat(Object stat) {
        return values.getOrDefault(stat, 0);
    }
}
