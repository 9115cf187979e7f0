// Stand-in for the game's GoalSelector (no yarn name in the table): goals by priority; a tick starts each goal that can start.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    public record Entry(int priority, class_1352 goal) {
    }

    public final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void tick() {
        // Every goal that can start is started on each tick, while the game also keeps running
        // goals and ticks them.
        for (Entry e : new ArrayList<>(goals)) if (e.goal().method_6264()) e.goal().method_6269();
    }
}
