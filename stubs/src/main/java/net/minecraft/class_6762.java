// Stand-in for the game's TickScheduler (no yarn name in the table).
package net.minecraft;

public interface class_6762<T> {
    void method_39363(class_6760<T> tick);
}
