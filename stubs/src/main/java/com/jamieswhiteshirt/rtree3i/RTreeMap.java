// Stand-in for rtree3i's RTreeMap: a plain list of key/value entries (several values may share a key).
package com.jamieswhiteshirt.rtree3i;

import java.util.ArrayList;
import java.util.List;

public class RTreeMap<K, V> {
    private final List<Entry<K, V>> entries = new ArrayList<>();

    public void put(K key, V value) {
        entries.add(new Entry<>(key, value));
    }

    /** Drops every entry holding this very value. */
    public void removeValue(V value) {
        entries.removeIf(entry -> entry.getValue() == value);
    }

    public Selection<Entry<K, V>> entries() {
        return new Selection<>(entries);
    }
}
