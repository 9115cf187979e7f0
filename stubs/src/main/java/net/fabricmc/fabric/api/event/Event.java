// Stand-in for Fabric API's Event: keeps the listeners in registration order (a phase id is accepted, not sorted) and builds the invoker over them.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.class_2960;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final Function<List<T>, T> invokerFactory;

    /** invokerFactory turns the live listener list into one T that runs them the way the event does. */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invokerFactory = invokerFactory;
    }

    /**
     * A new invoker is built on each call, while Fabric API keeps one and rebuilds it on each
     * registration.
     */
    public T invoker() {
        return invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public void register(class_2960 phase, T listener) {
        listeners.add(listener);
    }
}
