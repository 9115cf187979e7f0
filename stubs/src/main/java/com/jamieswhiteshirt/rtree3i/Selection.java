// Stand-in for rtree3i's Selection: a re-readable result set with the stream-like queries the callers use.
package com.jamieswhiteshirt.rtree3i;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collector;

public class Selection<T> {
    private final List<T> items;

    public Selection(List<T> items) {
        this.items = List.copyOf(items);
    }

    public Selection<T> filter(Predicate<? super T> predicate) {
        return new Selection<>(items.stream().filter(predicate).toList());
    }

    public void forEach(Consumer<? super T> action) {
        items.forEach(action);
    }

    public <R, A> R collect(Collector<? super T, A, R> collector) {
        return items.stream().collect(collector);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public boolean anyMatch(Predicate<? super T> predicate) {
        return items.stream().anyMatch(predicate);
    }

    public long count() {
        return items.size();
    }
}
