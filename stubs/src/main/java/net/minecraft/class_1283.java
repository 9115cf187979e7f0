// Stand-in for the game's DamageTracker (yarn name): the damage an entity took, most recent last.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1283 {
    public record Entry(class_1282 source, float health, float amount) {
    }

    public final List<Entry> entries = new ArrayList<>();

    public void method_5547(class_1282 source, float health, float amount) {
        entries.add(new Entry(source, health, amount));
    }
}
